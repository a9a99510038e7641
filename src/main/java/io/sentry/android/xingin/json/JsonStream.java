package io.sentry.android.xingin.json;

import androidx.annotation.NonNull;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/**
 * The JSON writer payloads write themselves to (Gson's streaming writer).
 */
public final class JsonStream extends JsonWriter {

    public JsonStream(@NonNull Writer out) {
        super(out);
    }
}
