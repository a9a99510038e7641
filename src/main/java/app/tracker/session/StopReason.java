/*
 * Placeholder service used when no real tracker is installed. It returns fixed values, a new empty
 * TrackerSession on each call and no lifecycle callbacks, and its start and stop do nothing.
 */
package app.tracker.session;

import app.tracker.model.TrackerSession;

public class StopReason implements TrackerService {
    public static final StopReason INSTANCE = new StopReason();

    @Override
    public TrackerSession getConfig() {
        return new TrackerSession();
    }

    @Override
    public int getMaxCacheSize() {
        return 2048;
    }

    @Override
    public String getDeviceId() {
        return "unknown";
    }

    @Override
    public String getChannel() {
        return "unknown";
    }

    @Override
    public int getCacheCount() {
        return 0;
    }

    @Override
    public SessionTracker2 getLifecycleCallbacks() {
        // Returns null, so callers that reach lifecycle callbacks through the default service must
        // check for it.
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
