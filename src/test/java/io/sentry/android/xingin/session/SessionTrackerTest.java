/*
 * Checks SessionTracker when it is registered as the application's activity lifecycle callbacks.
 * No session exists before an activity starts, and the first activity's start creates one. Going
 * to the background stores it as one file in the sessions directory under the cache, and coming
 * back keeps the same id. An explicit startSession then begins a new id.
 */
package io.sentry.android.xingin.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import io.sentry.android.xingin.config.ConfigFactory;
import io.sentry.android.xingin.config.Configuration;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The session rules, as the Application's lifecycle callbacks drive them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTrackerTest {

    @Test
    public void firstActivityStartsASessionAndComingBackResumesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = ConfigFactory.createNewConfiguration(app, new Configuration.SentryConfigBuilder());
        File dir = new File(app.getCacheDir(), "sessions");
        // The store writes under this directory, which is where findStoredFiles counts below.
        SessionStore store = new SessionStore(config, app, dir);
        SessionTracker tracker = new SessionTracker(config, null, store);
        app.registerActivityLifecycleCallbacks(tracker);
        assertNull(tracker.getCurrentSession());
        // With no current session there is nothing to resume, so resumeSession returns false.
        assertFalse(tracker.resumeSession());

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        String id = tracker.getCurrentSessionId();
        assertNotNull(tracker.getCurrentSession());

        // Pause then stop moves the app to the background, and the session is written to the store
        // then, giving exactly one stored file.
        activity.pause().stop();
        assertFalse(tracker.isInForeground());
        assertEquals(1, store.findStoredFiles().size());
        // Restart, start and resume return within the same session, so the id read after setup is
        // unchanged.
        activity.restart().start().resume();
        assertEquals(id, tracker.getCurrentSessionId());

        tracker.startSession();
        assertNotEquals(id, tracker.getCurrentSessionId());
    }
}
