package com.garnetec.core.dal.dto.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Keeps a JSON array as its JSON text, e.g. ["a","b"] becomes "[\"a\",\"b\"]", so it can be
 * stored in a String column. A string value is kept as it is, and JSON null gives null.
 */
public class ArrayStringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return json.isJsonArray() ? json.getAsJsonArray().toString() : json.getAsString();
    }
}
