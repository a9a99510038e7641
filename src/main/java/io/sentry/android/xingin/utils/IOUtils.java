package io.sentry.android.xingin.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.net.HttpURLConnection;

/**
 * Closing helpers for the delivery, which must not fail on a stream or connection it closes.
 */
public final class IOUtils {

    private IOUtils() {
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    public static void close(@Nullable HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
