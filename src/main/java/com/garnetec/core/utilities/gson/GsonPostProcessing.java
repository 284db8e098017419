package com.garnetec.core.utilities.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Registered on a GsonBuilder, calls postProcess on every GsonPostProcessable object right after
 * Gson has read it, nested objects included. Writing is left to Gson's own adapter.
 */
public class GsonPostProcessing implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T obj = delegate.read(in);
                if (obj instanceof GsonPostProcessable) {
                    ((GsonPostProcessable) obj).postProcess();
                }
                return obj;
            }
        };
    }
}
