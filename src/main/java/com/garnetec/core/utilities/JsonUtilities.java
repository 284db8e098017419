/*
 * Converts between JSON text, org.json objects, Gson-parsed maps and plain string maps, and reads
 * JSON or text files from the Android asset store. Every public parser catches its own exceptions,
 * logs them through GarnetecLogger and returns null, so callers check the result instead of
 * catching. The two private jsonToMap overloads carry the two parsing styles: the String one uses
 * Gson and keeps value types, and the JSONObject one flattens each value to text.
 * getJsonFromAssetsFile builds on getAssetsFileAsString.
 */
package com.garnetec.core.utilities;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtilities {

    private static final String TAG = JsonUtilities.class.getSimpleName();

    /**
     * Each entry becomes a member of a JSON object whose values are JSON strings, for example
     * {"lang":"en"}.
     */
    public static String toJsonString(@Nonnull Map<String, String> dictionary) {
        JSONObject obj = new JSONObject(dictionary);
        return obj.toString();

    }

    /**
     * Any value that is not a string is flattened to text by the JSONObject overload of jsonToMap.
     * Malformed JSON, or any other JSONException, is logged and gives null.
     */
    public static Map<String, String> toMap(@Nonnull String json) {
        try {
            return jsonToMap(new JSONObject(json));
        } catch (JSONException e) {
            GarnetecLogger.logError(TAG, "JsonToMap exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * Numbers come back as Double, nested objects as maps and arrays as lists, following Gson's
     * rules for Object. Any parse failure is logged and gives null, and so does empty input, for
     * which Gson returns null without throwing.
     */
    public static Map<String, Object> toObjectMap(@Nonnull String json) {
        try {
            return jsonToMap(json);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, "JsonToMap exception: " + e.getMessage());
            return null;
        }
    }

    private static Map<String, Object> jsonToMap(String src) {

        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, which a
        // plain class literal would lose at runtime.
        return gson.fromJson(src, new TypeToken<Map<String, Object>>(){}.getType());
    }

    /**
     * Each value is stored as its JSON text rather than as a nested object, so {"a":{"x":1}} comes
     * out as {"a":"{\"x\":1}"}. toJsonMap turns that form back into objects. A put that throws is
     * logged and only that entry is dropped; the loop goes on.
     */
    public static String mapJsonToJsonString(@Nonnull Map<String, JSONObject> dictionary) {
        JSONObject resultObject = new JSONObject();
        String key = "";
        String value = "";
        for (Map.Entry<String, JSONObject> entry : dictionary.entrySet()) {
            try {
                key = entry.getKey();
                value = entry.getValue().toString();
                resultObject.put(key, value);
            } catch (JSONException e) {
                GarnetecLogger.logError(TAG, "Map to Json string exception: " + e.getMessage());
            }
        }
        return resultObject.toString();
    }

    /**
     * Same loop as mapJsonToJsonString, but the values are already strings. An entry whose put
     * throws is logged and skipped.
     */
    public static String mapStringToJsonString(@Nonnull Map<String, String> dictionary) {
        JSONObject resultObject = new JSONObject();
        String key = "";
        String value = "";
        for (Map.Entry<String, String> entry : dictionary.entrySet()) {
            try {
                key = entry.getKey();
                value = entry.getValue();
                resultObject.put(key, value);
            } catch (JSONException e) {
                GarnetecLogger.logError(TAG, "Map to Json string exception: " + e.getMessage());
            }
        }
        return resultObject.toString();
    }

    /**
     * JSON nulls become Java nulls. getString coerces every other value to its text, so 5 becomes
     * "5" and a nested object becomes its JSON text.
     */
    private static Map<String, String> jsonToMap(@Nonnull JSONObject jsonobj) throws JSONException {

        Map<String, String> map = new HashMap<>();
        // Compares against the JSONObject.NULL sentinel. In that case the map is returned empty.
        if (jsonobj != JSONObject.NULL) {
            Iterator<String> keys = jsonobj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonobj.isNull(key) ? null : jsonobj.getString(key);
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Reverses mapJsonToJsonString. If the outer text or any value fails to parse, the whole
     * result is null and no partial map is returned.
     */
    public static Map<String, JSONObject> toJsonMap(@Nonnull String json) {
        try {
            return jsonToJsonMap(new JSONObject(json));
        } catch (JSONException e) {
            GarnetecLogger.logError(TAG, "JsonToMap exception: " + e.getMessage());
            return null;
        }
    }


    public static Map<String, JSONObject> jsonToJsonMap(@Nonnull JSONObject jsonobj) throws JSONException {

        Map<String, JSONObject> map = new HashMap<>();
        if (jsonobj != JSONObject.NULL) {
            Iterator<String> keys = jsonobj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The value's text is parsed again as an object. A number, array or plain string
                // value throws JSONException, which stops the loop.
                JSONObject value = new JSONObject(jsonobj.getString(key));
                map.put(key, value);
            }
        }
        return map;
    }

    @Nullable
    public static JSONObject getJsonFromAssetsFile(String strJsonFileName, AssetManager assetManager) {

        JSONObject json = null;
        try {
            // When the asset cannot be read, the null text makes this parse throw too. That
            // exception is caught below, so any failure ends in a logged error and a null result.
            json = new JSONObject(getAssetsFileAsString(strJsonFileName, assetManager));
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return json;
    }

    @Nullable
    public static String getAssetsFileAsString(String strJsonFileName, AssetManager assetManager) {

        String json = null;
        try {
            InputStream is = assetManager.open(strJsonFileName);
            // The buffer is sized from available() and filled by one read call. The stream is
            // closed before the bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return json;
    }
}
