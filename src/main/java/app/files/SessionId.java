/*
 * Holds one static session id: an MD5-based UUID of the device id plus the current millisecond
 * time, created lazily by getSessionId; each generateSessionId call replaces it.
 */
package app.files;

import android.text.TextUtils;

import java.util.UUID;

import xy.utils.device.DeviceUtils;

/**
 * @Describe: 会话id
 */
public class SessionId {

    private static String sessionId;

    public static String generateSessionId() {
        sessionId = UUID.nameUUIDFromBytes((DeviceUtils.getDeviceId() + System.currentTimeMillis()).getBytes()).toString();
        return sessionId;
    }

    public static String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            generateSessionId();
        }
        return sessionId;
    }
}
