package com.garnetec.core.dal.dto.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Keeps a JSON object or array as its JSON text, so it can be stored in a String column and
 * parsed when needed. A primitive value is kept as its text, and JSON null gives null.
 */
public class ObjectStringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return json.isJsonObject() || json.isJsonArray() ? json.toString() : json.getAsString();
    }
}
