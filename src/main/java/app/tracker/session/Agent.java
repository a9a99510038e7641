/*
 * Static entry point that forwards each call to one swappable TrackerService, read and replaced
 * under a shared lock, and falls back to the no-op StopReason until setInstance installs a real
 * service.
 */
package app.tracker.session;

import app.tracker.model.TrackerSession;

public class Agent {
    private static final TrackerService DEFAULT = new StopReason();
    private static final Object lock = new Object();
    /**
     * Starts as DEFAULT, so calls made before setInstance get placeholder values instead of
     * failing on null.
     */
    private static TrackerService instance = DEFAULT;

    public static String getChannel() {
        return getInstance().getChannel();
    }

    public static String getDeviceId() {
        return getInstance().getDeviceId();
    }

    public static TrackerService getInstance() {
        synchronized (lock) {
            return instance;
        }
    }

    /**
     * Despite its name, returns the service's maximum cache size, for example 2048 under the
     * default.
     */
    public static int getBuildName() {
        return getInstance().getMaxCacheSize();
    }

    public static int getCacheCount() {
        return getInstance().getCacheCount();
    }

    public static TrackerSession getConfig() {
        return getInstance().getConfig();
    }

    public static void setInstance(final TrackerService service) {
        synchronized (lock) {
            if (service == null) {
                instance = DEFAULT;
            } else {
                instance = service;
            }
        }
    }

    public static void startTracking() {
        getInstance().start();
    }

    public static void stopTracking() {
        getInstance().stop();
    }
}
