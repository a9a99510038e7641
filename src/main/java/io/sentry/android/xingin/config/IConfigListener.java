/*
 * A callback contract through which the host supplies the session id, extra event data and the
 * shumei and fingerprint ids, and through which it gets session lifecycle, foreground, background
 * and page-duration notifications.
 */
package io.sentry.android.xingin.config;

import android.os.Bundle;

import io.sentry.core.SentryEvent;

import java.util.HashMap;

import androidx.annotation.Nullable;

public interface IConfigListener {
    void updateSessionId(String sessionId);

    void sessionLifeCycle(String type, String name);

    @Nullable
    HashMap<String, Object> getExtraData(@Nullable SentryEvent event);

    void sendForegroundEvent(long startApp);

    void sendBackgroundEvent(long startApp);

    void sendPageDurationEvent(long startApp, Bundle bundle);

    String getShumeiLocalId();

    String getShumeiId();

    String getFingurePrintId();
}
