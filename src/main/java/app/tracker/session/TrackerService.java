/*
 * Contract for a tracking backend: configuration, cache limits, device and channel ids, lifecycle
 * callbacks, start and stop.
 */
package app.tracker.session;

import app.tracker.model.TrackerSession;

public interface TrackerService {

    TrackerSession getConfig();

    int getMaxCacheSize();

    String getDeviceId();

    String getChannel();

    int getCacheCount();

    SessionTracker2 getLifecycleCallbacks();

    void start();

    void stop();
}
