/*
 * Wraps stored session JSON together with device and app maps, and writes them as one JSON object
 * with "device", "app" and "sessions" keys. The two maps are serialized by Gson field by field,
 * while each session string goes into the array as it is.
 */
package io.sentry.android.xingin.session;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.sentry.android.xingin.json.JsonStream;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 会话上报的数据：设备、应用，和存储的会话。
 */
public final class SessionTrackingPayload {
    private final List<String> sessions;
    private final Map<String, Object> deviceData;
    private final Map<String, Object> appData;

    /**
     * @param sessions each session's JSON, as the SessionStore keeps it
     */
    public SessionTrackingPayload(@NonNull List<String> sessions, @NonNull Map<String, Object> deviceData, @NonNull Map<String, Object> appData) {
        this.sessions = sessions;
        this.deviceData = deviceData;
        this.appData = appData;
    }

    public void toStream(@NonNull JsonStream stream) throws IOException {
        Gson gson = new Gson();
        stream.beginObject();
        stream.name("device");
        // Passing Map.class makes Gson write each entry from the value's runtime type.
        gson.toJson(deviceData, Map.class, stream);
        stream.name("app");
        gson.toJson(appData, Map.class, stream);
        stream.name("sessions").beginArray();
        for (String session : sessions) {
            // jsonValue writes the string verbatim with no parsing, so each entry must already be
            // valid JSON, such as the text SessionStore reads back from its files.
            stream.jsonValue(session);
        }
        stream.endArray();
        stream.endObject();
    }
}
