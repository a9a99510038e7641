/*
 * Drives SessionTracker2 with explicit timestamps and records what it reports through the
 * environment that the tracker configuration carries. Each recorded value comes from a callback:
 * new session ids, foreground start times and background durations. The tests rely on three pieces
 * of shared state: the count of started activities, the time of the last stop and the current
 * session with its link to the previous one. The tests cover how those pieces change in step.
 */
package app.tracker.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.storage3.KeyValueStore;
import app.tracker.model.TrackerConfigBuilder;
import app.tracker.model.TrackerEnvironment;
import app.tracker.model.TrackerSession;

/**
 * Session rules: the first activity to start opens the app's foreground time and a session, the
 * last to stop closes the foreground time, and only a return after 30 seconds away opens a new
 * session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTracker2Test {

    /**
     * Session ids, in the order in which the tracker announced them.
     */
    private final List<String> sessionIds = new ArrayList<>();
    /**
     * Timestamps passed with each foreground event.
     */
    private final List<Long> foregrounds = new ArrayList<>();
    /**
     * Foreground durations passed with each background event.
     */
    private final List<Long> backgrounds = new ArrayList<>();
    private SessionTracker2 sessions;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.init(app);
        KeyValueStore.init(app, true);
        TrackerSession config = new TrackerSession();
        config.configure(new TrackerConfigBuilder(app).setEnv(new TrackerEnvironment() {
            @Override
            public void updateSessionId(String sessionId) {
                sessionIds.add(sessionId);
            }

            @Override
            public void sendForegroundEvent(long now) {
                foregrounds.add(now);
            }

            @Override
            public void sendBackgroundEvent(long duration) {
                backgrounds.add(duration);
            }
        }), false);
        // A new tracker per test, so that the started-activity count and the session chain start
        // empty.
        sessions = new SessionTracker2(config);
    }

    @Test
    public void foregroundTimeRunsFromTheFirstStartToTheLastStop() {
        // The first start opens the foreground time. The second start at 2000 adds no foreground
        // event, because one activity is already started.
        sessions.trackActivityState("Index", true, 1_000);
        sessions.trackActivityState("Note", true, 2_000);
        // Stopping "Note" leaves "Index" started, so no background event is sent yet.
        sessions.trackActivityState("Note", false, 3_000);
        assertEquals(1, foregrounds.size());
        assertTrue(backgrounds.isEmpty());

        // The last stop closes the foreground time: 6000 - 1000 = 5000 ms.
        sessions.trackActivityState("Index", false, 6_000);
        assertEquals(List.of(5_000L), backgrounds);
    }

    @Test
    public void onlyAReturnAfterThirtySecondsOpensANewSession() {
        sessions.trackActivityState("Index", true, 100_000);
        assertEquals(1, sessionIds.size());
        String first = sessionIds.get(0);
        // A fixed 32-digit prefix and a three-digit hex sequence.
        assertEquals(35, first.length());
        // The first id of a tracker ends in sequence 000.
        assertTrue(first.endsWith("000"));
        sessions.trackActivityState("Index", false, 110_000);

        // This return comes 139999 - 110000 = 29999 ms after the stop, just under the limit, so
        // the session is kept.
        sessions.trackActivityState("Index", true, 139_999);
        sessions.trackActivityState("Index", false, 140_000);
        assertEquals(1, sessionIds.size());

        // This return comes 170000 - 140000 = 30000 ms after the stop. Exactly 30 seconds is
        // enough to open a new session.
        sessions.trackActivityState("Index", true, 170_000);
        assertEquals(2, sessionIds.size());
        String second = sessionIds.get(1);
        // The new id keeps the first id's 32-character prefix and advances the sequence from 000
        // to 001.
        assertEquals(first.substring(0, 32), second.substring(0, 32));
        assertTrue(second.endsWith("001"));
        // The new session links back to the one it replaced.
        assertEquals(first, sessions.getCurrentSession().getPrevious().getId());
    }

    @Test
    public void aSessionStartedBeforeTheFirstStartEndsAtItsStop() {
        // Opens a session before any activity has been tracked as started.
        sessions.startSessionIfNeeded(Robolectric.buildActivity(Activity.class).get());
        long now = System.currentTimeMillis();
        sessions.trackActivityState("Activity", true, now);
        sessions.trackActivityState("Activity", false, now + 1_000);
        assertEquals(1, foregrounds.size());
        assertEquals(List.of(1_000L), backgrounds);
        // The first tracked start reuses the session opened above instead of announcing a second
        // id.
        assertEquals(1, sessionIds.size());
    }

    @Test
    public void anExpiredSessionIsAbsentUntilItsStartIsConsumedOnce() {
        sessions.trackActivityState("Index", true, 100_000);
        String id = sessions.getCurrentSessionId();
        assertNotEquals("", id);

        // While expired, the tracker reports no session and an empty id.
        sessions.markSessionExpired();
        assertNull(sessions.getCurrentSession());
        assertEquals("", sessions.getCurrentSessionId());

        // The pending start is reported as true only once. Afterwards the id from before the
        // expiry is current again.
        assertTrue(sessions.consumeSessionStart());
        assertFalse(sessions.consumeSessionStart());
        assertEquals(id, sessions.getCurrentSessionId());
    }
}
