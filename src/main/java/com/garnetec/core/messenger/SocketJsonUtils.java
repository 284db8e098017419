/*
 * Builds outgoing socket frames and parses incoming ones with Gson. Every builder fills a payload
 * object and hands it to makeJson, which wraps it as {"event": name, "data": payload} and returns
 * the text. Each parser builds a Gson whose String adapter keeps primitives as their text and
 * turns nested arrays or objects into raw JSON text, so a String field never fails on structured
 * input.
 */
package com.garnetec.core.messenger;

import androidx.annotation.NonNull;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.dal.dto.MessageItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SocketJsonUtils {

    private static final String roomIdProperty = "roomID";
    private static final String messageProperty = "message";
    private static final String typingStatusProperty = "type";
    private static final String eventTypeProperty = "event";
    private static final String messageIdsProperty = "messageIDs";
    private static final String localIdProperty = "localID";
    private static final String dataProperty = "data";
    /**
     * Shares the key "type" with typingStatusProperty; the two are used in different payloads, so
     * they do not clash.
     */
    private static final String messageTypeProperty = "type";
    private static final String attachmentsProperty = "attachments";

    /**
     * For makeSendTypingJson("r1", 1) this returns
     * {"event":"sendTyping","data":{"roomID":"r1","type":1}}.
     */
    @NonNull
    private static String makeJson(@MessengerEnums.EventType String event, @NonNull JsonElement jsonObject) {
        JsonObject json = new JsonObject();
        json.addProperty(eventTypeProperty, event);
        json.add(dataProperty, jsonObject);
        return json.toString();
    }

    @NonNull
    public static String makeSendTypingJson(@NonNull String roomId, @MessengerEnums.TypingStatus int typingStatus) {

        JsonObject json = new JsonObject();
        json.addProperty(roomIdProperty, roomId);
        json.addProperty(typingStatusProperty, typingStatus);
        return makeJson(MessengerEnums.SEND_TYPING, json);
    }

    /**
     * Ids keep their array order; an empty array still sends "messageIDs": [].
     */
    @NonNull
    public static String makeOpenMessageJson(@NonNull String[] messageIds) {
        JsonArray json = new JsonArray();
        for (String messageId : messageIds) {
            json.add(messageId);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(messageIdsProperty, json);
        return makeJson(MessengerEnums.OPEN_MESSAGE, jsonObject);
    }

    @NonNull
    public static String makeSendMessageJson(@NonNull MessageItem messageItem) {

        JsonObject json = new JsonObject();
        json.addProperty(roomIdProperty, messageItem.getRoomId());
        json.addProperty(messageProperty, messageItem.getMessage());
        json.addProperty(localIdProperty, messageItem.getLocalId());
        json.addProperty(messageTypeProperty, messageItem.getType());
        // The attachments key is left out when the list is null or empty; the TypeToken gives Gson
        // the FileAttachment element type for the list.
        if (messageItem.getAttachments() != null && !messageItem.getAttachments().isEmpty()) {
            json.add(attachmentsProperty, new Gson().toJsonTree(messageItem.getAttachments(), new TypeToken<List<FileAttachment>>() {
            }.getType()));
        }
        return makeJson(MessengerEnums.SEND_MESSAGE, json);
    }

    @NonNull
    public static MessageItem parseNewMessage(@NonNull String json) {
        GsonBuilder builder = new GsonBuilder();
        // A JSON object such as {"a":1} arriving for a String field becomes the string
        // "{\"a\":1}", and a number 5 becomes "5".
        builder.registerTypeAdapter(String.class, new JsonDeserializer<String>() {
            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return (!json.isJsonArray() && !json.isJsonObject()) ? json.getAsString() : json.toString();
            }
        });
        Gson gson = builder.create();
        // Fields of MessageItem are filled from the matching JSON keys; String fields pass through
        // the adapter above.
        return gson.fromJson(json, MessageItem.class);
    }

    @NonNull
    public static SendTyping parseSendTyping(@NonNull String json) {
        GsonBuilder builder = new GsonBuilder();
        // Same String adapter as parseNewMessage, built afresh on every call.
        builder.registerTypeAdapter(String.class, new JsonDeserializer<String>() {
            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return (!json.isJsonArray() && !json.isJsonObject()) ? json.getAsString() : json.toString();
            }
        });
        Gson gson = builder.create();
        return gson.fromJson(json, SendTyping.class);
    }

    @NonNull
    public static String[] getStringArray(@NonNull String json) {
        // The empty array is used only to supply the String[] class to fromJson.
        String[] messageIds = new String[0];
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(String.class, new JsonDeserializer<String>() {
            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return (!json.isJsonArray() && !json.isJsonObject()) ? json.getAsString() : json.toString();
            }
        });
        Gson gson = builder.create();
        // The adapter runs per element, so ["a",{"b":1}] yields {"a", "{\"b\":1}"}.
        return gson.fromJson(json, messageIds.getClass());
    }

}
