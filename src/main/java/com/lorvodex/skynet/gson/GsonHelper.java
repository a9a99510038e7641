/*
 * Builds Gson instances that share one lenient Boolean adapter, registered for both the boxed and
 * primitive boolean types, and caches a single default instance. The factory methods differ only
 * in HTML escaping and in extra deserializers; getGson lazily creates the shared instance with
 * double-checked locking.
 */
package com.lorvodex.skynet.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class GsonHelper {
    private static Gson instance;


    private static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new TypeAdapter<Boolean>() {
        @Override public Boolean read(JsonReader reader) throws IOException {
            // Peeking first lets the token type pick the conversion: JSON booleans pass through,
            // numbers are true when nonzero (1 gives true, 0 gives false), and strings go through
            // Boolean.parseBoolean, so only "true" in any letter case gives true.
            JsonToken peek = reader.peek();
            switch (peek) {
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                case NUMBER:
                    return reader.nextInt() != 0;
                case STRING:
                    return Boolean.parseBoolean(reader.nextString());
                // Other tokens, such as arrays or objects, return null without being consumed.
                default:
                    return null;
            }
        }

        @Override public void write(JsonWriter writer, Boolean value) throws IOException {
            // Null is written as false, so a null value read back becomes false.
            if (value == null) {
                writer.value(false);
                return;
            }
            writer.value(value);
        }
    };

    public static Gson newGson() {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Boolean.class, BOOLEAN_ADAPTER);
        builder.registerTypeAdapter(boolean.class, BOOLEAN_ADAPTER);
        return builder.create();

    }

    public static Gson newGsonWithoutHtmlEscaping() {
        final GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        builder.registerTypeAdapter(Boolean.class, BOOLEAN_ADAPTER);
        builder.registerTypeAdapter(boolean.class, BOOLEAN_ADAPTER);
        return builder.create();

    }

    public static Gson newGsonWithDeserializers(HashMap<TypeToken<?>, JsonDeserializer<?>> dps) {
        final GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        // Caller deserializers are registered before the Boolean adapter, so a Boolean entry in
        // the map is overwritten by the later registration.
        for (Map.Entry<TypeToken<?>, JsonDeserializer<?>> mapEntry : dps.entrySet()) {
            builder.registerTypeAdapter(mapEntry.getKey().getType(), mapEntry.getValue());
        }
        builder.registerTypeAdapter(Boolean.class, BOOLEAN_ADAPTER);
        builder.registerTypeAdapter(boolean.class, BOOLEAN_ADAPTER);
        return builder.create();
    }

    public static Gson getGson() {
        // The check runs once without the lock as a fast path and again inside it, so two threads
        // cannot both build an instance.
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = newGson();
                }
            }
        }
        return instance;
    }

}
