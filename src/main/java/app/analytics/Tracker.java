/*
 * Starts and stops tracking around one shared TrackerSession. start configures the session, which
 * also builds the emitter, and returns a handle. startTracking initializes EmitterStarter once and
 * marks the session started. stop tears down the current Agent service, and only while the session
 * is started.
 */
package app.analytics;

import androidx.annotation.NonNull;

import app.tracker.model.TrackerConfigBuilder;
import app.tracker.model.TrackerSession;
import app.tracker.session.Agent;
import app.tracker.session.EmitterStarter;
import app.tracker.session.StopReason;
import app.tracker.session.TrackerService;

/**
 * 埋点上报
 */
public class Tracker {
    public static final TrackerSession trackerInstance = new TrackerSession();

    private Tracker() { }

    public static Tracker start(boolean enableLog, @NonNull TrackerConfigBuilder trackerConfig) {
        trackerInstance.configure(trackerConfig, enableLog);
        return new Tracker();
    }

    public static void stop() {
        if (trackerInstance.isStarted()) {
            try {
                TrackerService agent = Agent.getInstance();
                agent.stop();
            } finally {
                // This runs even if agent.stop throws, so the Agent slot is reset and started is
                // cleared, which lets startTracking run again.
                Agent.setInstance(StopReason.INSTANCE);
                trackerInstance.setStarted(false);
            }
        }
    }

    public void startTracking() {
        if (trackerInstance.isStarted()) {
            return;
        }
        try {
            EmitterStarter.initialize(trackerInstance);
            trackerInstance.setStarted(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
