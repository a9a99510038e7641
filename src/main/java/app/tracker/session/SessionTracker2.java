/*
 * Tracks when the app moves between foreground and background from activity lifecycle callbacks,
 * and keeps a chain of Session objects in which each new one is linked to the one it replaces.
 * onActivityStarted and onActivityStopped feed trackActivityState, which counts visible activities
 * through activityNames. The first start after an empty list marks foreground entry, and the last
 * stop marks background entry. A new Session is created when foreground entry comes at least
 * SESSION_TIMEOUT_MS after the last background entry. Lifecycle events, page durations and
 * foreground/background events are reported through the tracker's environment.
 */
package app.tracker.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tracker.model.TrackerSession;
import app.tracker.util.CapaToast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Session tracking. Tracks current session in the app etc
 */
public final class SessionTracker2 implements Application.ActivityLifecycleCallbacks {
    final private static int SESSION_TIMEOUT_MS = 30000;

    private final TrackerSession tracker;
    /**
     * Names of started but not yet stopped activities, in start order; duplicates are allowed and
     * each stop removes one occurrence, so an empty queue means no activity is visible.
     */
    private final Collection<String> activityNames = new ConcurrentLinkedQueue<>();
    /**
     * Time of the last background entry; it starts at 0, so the first foreground entry always
     * exceeds the timeout and opens a session.
     */
    private final AtomicLong backgroundSince = new AtomicLong(0);
    private final AtomicLong foregroundSince = new AtomicLong(0);
    private final AtomicReference<Session> currentSession = new AtomicReference<>();
    private final long sessionTimeoutMs;
    private final String sessionIdPrefix = UUID.randomUUID().toString().replace("-", "");
    private final AtomicLong sessionSequence = new AtomicLong(0);
    private final AtomicInteger sessionCounter = new AtomicInteger(0);
    private final AppForegroundChecker sessionChecker;
    /**
     * Intent extras keyed by activity simple name, attached to the page duration event on pause.
     */
    private Map<String, Bundle> activityExtras = new HashMap<>();
    /**
     * Time of the most recent resume of any activity; one value shared by all activities.
     */
    private long resumedAt = 0;
    /**
     * Separate from Session ids: replaced by a fresh UUID on each foreground entry.
     */
    private String sessionId ;

    public SessionTracker2(final TrackerSession tracker) {
        this.tracker = tracker;

        sessionTimeoutMs = SESSION_TIMEOUT_MS;
        sessionChecker =  new AppForegroundChecker(tracker.getContext());
        sessionCounter.set(0);
        sessionId = UUID.randomUUID().toString();
    }

    private String getActivityName(@NonNull final Activity activity) {

        return activity.getClass().getSimpleName();
    }

    public String getLastActivityName() {

        if (activityNames.isEmpty()) {
            return null;
        }

        final int size = activityNames.size();
        // Copies the queue to read its tail, the most recently started activity that is still
        // visible.
        return activityNames.toArray(new String[size])[size - 1];
    }

    @Nullable
    public Session getCurrentSession() {
        final Session current = currentSession.get();

        // An expired session reads as no session here, though it stays stored until it is
        // replaced.
        return ((current == null) || current.expired.get()) ? null : current;
    }

    public String getCurrentSessionId() {
        final Session current = currentSession.get();

        return ((current == null) || current.expired.get()) ? "" : current.getId();
    }

    public long getForegroundElapsed(final long now) {
        final long foreground = foregroundSince.get();
        long elapsed = 0;

        // Elapsed time counts only while isSessionActive holds and a foreground time was recorded;
        // a negative difference is clamped to 0.
        if (isSessionActive() && (foreground != 0)) {
            elapsed = (now - foreground);
        }

        return (elapsed > 0) ? elapsed : 0;
    }

    public String getSessionId(){
        return this.sessionId;
    }

    public int nextSequence() {

        // Returns 0 first, then 1, 2 and so on; the counter is set only in the constructor.
        return sessionCounter.getAndIncrement();
    }

    public Session getPreviousSession() {
        final Session current = getCurrentSession();
        return (current != null) ? current.getPrevious() : null;
    }

    public Session getNextSession() {
        final Session current = getCurrentSession();
        return (current != null) ? current.getNext() : null;
    }

    public boolean isSessionActive() {
        return sessionChecker.isForeground();
    }

    public void logLifecycleEvent(final String activityName, final String lifecycleState) {
        tracker.getEnvironment().sessionLifeCycle(activityName,lifecycleState);
    }

    @Nullable
    public Session createSession(@Nullable final Date time,
                                         @Nullable final String sessionId,
                                         final int sequence,
                                         final int flags) {
        // Both time and id are needed; if either is null, the stored current session is replaced
        // by null rather than kept.
        final boolean valid = ((time != null) && (sessionId != null));
        final Session session = valid ? new Session(sessionId, time, sequence, flags) : null;

        currentSession.set(session);

        return session;
    }

    public boolean consumeSessionStart() {
        final Session current = currentSession.get();

        if (current == null){
            startSession();
        }

        // current is read before startSession runs, so a call that has to create the session
        // returns false; otherwise this is true only once per markSessionExpired, because
        // compareAndSet clears the expired flag.
        return (current != null) && (current.expired.compareAndSet(true, false));
    }

    public void startSessionIfNeeded(final Activity activity) {
        if (currentSession.get() == null) {
            final long now = System.currentTimeMillis();
            foregroundSince.set(now);
            newSession(new Date(now), true);

            // Setting the background time to now as well means a start callback within the next
            // SESSION_TIMEOUT_MS does not open a second session.
            backgroundSince.set(now);
         }
    }

    public Session newSession(@NonNull final Date time,
                                 final boolean started) {

        // The sequence used in ids runs from 0 to 0xFFF: after 0xFFF is handed out the counter
        // holds 0x1000, which this check resets to 0 on the next call.
        if (sessionSequence.get() > 0xFFF ) {
            sessionSequence.set(0);
        }

        final Session session = new Session(CapaToast.combine(sessionIdPrefix,  CapaToast.pad(Long.toHexString(sessionSequence.getAndIncrement()))), time, started);
        // getAndSet swaps in the new session atomically and hands the old one, possibly null, to
        // follow so the chain links.
        session.follow(currentSession.getAndSet(session));
        tracker.getEnvironment().updateSessionId(session.getId());
        return session;
    }

    @Override public void onActivityCreated(@NonNull final Activity activity, final Bundle savedInstanceState) {
        logLifecycleEvent(getActivityName(activity), "onCreate()");
        if( activity.getIntent().getExtras() != null ) {
            activityExtras.put(getActivityName(activity), activity.getIntent().getExtras());
        }
    }

    @Override public void onActivityDestroyed(@NonNull final Activity activity) {
        logLifecycleEvent(getActivityName(activity), "onDestroy()");
        if( activityExtras != null ) {
            // Clears the stored extras of every activity, not only those of the destroyed one.
            activityExtras.clear();
        }
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
        logLifecycleEvent(getActivityName(activity), "onPause()");

        // 保存页面的持续时间。
        tracker.getEnvironment().sendPageDurationEvent(System.currentTimeMillis() - resumedAt, activityExtras.get(getActivityName(activity)));
    }

    @Override public void onActivityResumed(@NonNull final Activity activity) {
        logLifecycleEvent(getActivityName(activity), "onResume()");
        resumedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, final Bundle outState) {
        logLifecycleEvent(getActivityName(activity), "onSaveInstanceState()");
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        final String activityName = getActivityName(activity);
        logLifecycleEvent(activityName, "onStart()");
        trackActivityState(activityName, true, System.currentTimeMillis());
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        final String activityName = getActivityName(activity);
        logLifecycleEvent(activityName, "onStop()");
        trackActivityState(activityName, false, System.currentTimeMillis());
    }

    public Session startSession() {
        return newSession(new Date(),false);
    }

    public void markSessionExpired() {
        final Session current = currentSession.get();
        if (current != null) {
            current.expired.set(true);
        }
    }

    public void trackActivityState(final String activityName, final boolean activityStarted, final long now) {
        if (activityStarted) {
            // diff is the time spent in the background; for example, backgrounded at 10,000 ms and
            // started at 45,000 ms gives 35,000, which reaches the 30,000 ms timeout and opens a
            // new session.
            final long diff = now - backgroundSince.get();
            if( activityNames.isEmpty() ){
                foregroundSince.set(now);
                sessionId =  UUID.randomUUID().toString();
                tracker.getEnvironment().sendForegroundEvent(now);
                if( diff >= sessionTimeoutMs ){
                    newSession(new Date(now), true);
                }
            }

            activityNames.add(activityName);

        } else {
            activityNames.remove(activityName);
            // The background event carries the foreground span, which is now minus the time of the
            // last foreground entry.
            if(activityNames.isEmpty()) {
                backgroundSince.set(now);
                tracker.getEnvironment().sendBackgroundEvent(now - foregroundSince.get());
            }
        }

    }
}
