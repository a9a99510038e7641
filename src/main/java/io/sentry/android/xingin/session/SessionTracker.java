/*
 * Counts started activities to tell foreground from background and turns that into sessions. The
 * first start with no session creates one, later returns to the foreground resume it, and the last
 * stop closes a foreground span, adding it to the session's duration. Each start and stop writes
 * the session through SessionStore and informs the optional IConfigListener. When a session
 * endpoint is set, a stop also sends all stored sessions on a new thread and deletes their files
 * after a 2xx reply. The counts move only through onActivityStarted and onActivityStopped.
 */
package io.sentry.android.xingin.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.xingin.Client;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.config.IConfigListener;
import io.sentry.android.xingin.delivery.DeliveryFailureException;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 会话跟踪：the first activity started begins a session; the app going to the background (its
 * last activity stopped) stops it, and coming back resumes the same session.
 */
public final class SessionTracker implements Application.ActivityLifecycleCallbacks {
    private final Configuration configuration;
    private final Client client;
    private final SessionStore sessionStore;
    /**
     * Holds the id, startedAt and durationMs, where durationMs is a Long that adds up foreground
     * time across resumes.
     */
    private Map<String, Object> currentSession;
    /**
     * True between a stop and the next resume. It keeps a second stop from adding time twice and a
     * resume from firing without a stop.
     */
    private boolean stopped;
    /**
     * Wall-clock milliseconds at which the current foreground span began.
     */
    private long foregroundSince;
    /**
     * Never drops below zero because of the guard in onActivityStopped.
     */
    private int startedActivities;

    public SessionTracker(@NonNull Configuration configuration, Client client, @NonNull SessionStore sessionStore) {
        this.configuration = configuration;
        this.client = client;
        this.sessionStore = sessionStore;
    }

    /**
     * The current session's id. The app may ask before its first activity starts; the session
     * starts then.
     */
    @NonNull
    public synchronized String getCurrentSessionId() {
        if (currentSession == null) {
            // Creates the session on demand, so it is written and the listener told even though no
            // activity has started yet.
            startSession();
        }
        return (String) currentSession.get("id");
    }

    /**
     * The current session (id, start time, foreground duration), or null before the first one.
     */
    @Nullable
    public synchronized Map<String, Object> getCurrentSession() {
        return currentSession;
    }

    public synchronized boolean isInForeground() {
        return startedActivities > 0;
    }

    /**
     * Calling this again replaces the current session with a new id. The old session stays in the
     * store as last written.
     */
    public synchronized void startSession() {
        long now = System.currentTimeMillis();
        currentSession = new HashMap<>();
        currentSession.put("id", UUID.randomUUID().toString());
        currentSession.put("startedAt", now);
        currentSession.put("durationMs", 0L);
        stopped = false;
        foregroundSince = now;
        // Written at the start with durationMs 0, so the session is on disk even if no stop
        // follows.
        sessionStore.write(currentSession);
        IConfigListener listener = configuration.getConfigListener();
        if (listener != null) {
            listener.updateSessionId((String) currentSession.get("id"));
            listener.sendForegroundEvent(now);
        }
    }

    /**
     * Continues the stopped session; false when there is no stopped session.
     */
    public synchronized boolean resumeSession() {
        // Returns false when there is no session or it is not stopped. One example is a session
        // that getCurrentSessionId has just started.
        if (currentSession == null || !stopped) {
            return false;
        }
        stopped = false;
        foregroundSince = System.currentTimeMillis();
        if (configuration.getConfigListener() != null) {
            configuration.getConfigListener().sendForegroundEvent(foregroundSince);
        }
        return true;
    }

    /**
     * Adds the foreground time to the session and keeps it; with a session endpoint set, the kept
     * sessions are sent and those delivered are dropped.
     */
    public synchronized void stopSession() {
        if (currentSession == null || stopped) {
            return;
        }
        stopped = true;
        // Adds the span to the stored total. For example, 30 000 ms already recorded plus a span
        // that began 40 000 ms ago gives 70 000.
        currentSession.put("durationMs", (Long) currentSession.get("durationMs") + System.currentTimeMillis() - foregroundSince);
        sessionStore.write(currentSession);
        if (configuration.getConfigListener() != null) {
            // The listener receives the time the foreground span began, not the time it ended.
            configuration.getConfigListener().sendBackgroundEvent(foregroundSince);
        }
        if (configuration.getSessionEndpoint() != null) {
            // The send runs on its own thread, so network IO stays out of the lifecycle callback.
            new Thread(this::deliverStoredSessions, "sentry-sessions").start();
        }
    }

    private void deliverStoredSessions() {
        List<File> files = sessionStore.findStoredFiles();
        try {
            // Files are listed before reading, so only the files that were sent get deleted. A
            // session written after the listing waits for the next stop.
            int code = configuration.getDelivery().deliver(new SessionTrackingPayload(sessionStore.read(files),
                    client.getDeviceData().getDeviceDataForSession(), client.getAppData().getAppData()), configuration);
            // A non-2xx reply or a DeliveryFailureException keeps the files, so they are sent
            // again at the next stop.
            if (code >= 200 && code < 300) {
                sessionStore.delete(files);
            }
        } catch (DeliveryFailureException e) {
        }
    }

    @Override
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        // The post-increment means only the change from 0 to 1 started activities starts or
        // resumes a session.
        if (startedActivities++ == 0) {
            if (currentSession == null) {
                startSession();
            } else {
                resumeSession();
            }
        }
    }

    @Override
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        // The check keeps an unmatched stop from pushing the count below zero. Only the change
        // from 1 to 0 stops the session.
        if (startedActivities > 0 && --startedActivities == 0) {
            stopSession();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
