/*
 * Exercises TrackerDisplayManager against a real TrackerDisplayService bound inside Robolectric,
 * observing its overlay windows through the shadow window manager. Showing the manager and
 * delivering events happen asynchronously. The test polls the main looper with settle until
 * windows or list rows appear, then drives the list's see-through mode and hides everything.
 */
package app.tracker.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.spider.R;
import com.lorvodex.spider.view.TrackerDisplayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.tracker.view.FloatingTrackerView;
import app.tracker.view.TrackerDisplayView;

/**
 * The tracker display: events reach the list in its service's window, and the list's modes
 * (see-through with its switch button) come and go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerDisplayManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants the overlay permission, which the service's windows need.
        ShadowSettings.setCanDrawOverlays(true);
        TrackerDisplayService service = Robolectric.setupService(TrackerDisplayService.class);
        // Makes a bindService call for TrackerDisplayService receive this service's binder, so the
        // manager talks to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackerDisplayService.class), service.onBind(new Intent()));
    }

    private List<View> windows() {
        // The shadow window manager lists every view currently added as a window.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    /**
     * Returns the first window view of the given type, or null when none is showing.
     */
    private <T extends View> T window(Class<T> type) {
        for (View view : windows()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // The loop sleeps and idles at least once, and it returns silently on timeout. A condition
        // that never holds therefore surfaces as the assertion failure that follows.
        long deadline = System.currentTimeMillis() + 5_000;
        do {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    @Test
    public void trackedEventsAreListedAndTheListGoesSeeThrough() throws Exception {
        // The manager is a singleton reached through its Kotlin companion object.
        TrackerDisplayManager manager = TrackerDisplayManager.Companion.getInstance();
        manager.show(app);
        // The list window appears only after the service binding has been processed on the main
        // looper.
        settle(() -> window(TrackerDisplayView.class) != null);
        TrackerDisplayView list = window(TrackerDisplayView.class);
        assertTrue(list.getTrackerStatus());

        manager.trackEvent("impression", "video_feed", "content-1");
        manager.trackEvent("click", "video_feed", "content-2");
        RecyclerView.Adapter<?> events = ((RecyclerView) list.findViewById(R.id.tracker_view_list)).getAdapter();
        // Events reach the adapter asynchronously, so the test waits until both rows are present.
        settle(() -> events.getItemCount() == 2);
        assertEquals(2, events.getItemCount());

        // The see-through button adds a floating switch window and drops the list's alpha to 0.3.
        list.findViewById(R.id.tracker_view_trans).performClick();
        FloatingTrackerView switchButton = window(FloatingTrackerView.class);
        assertTrue(switchButton.getFloatStatus());
        assertEquals(0.3f, list.getAlpha(), 0.001f);

        manager.hideTracker();
        // Hiding removes every window, both the list and the switch button.
        settle(() -> windows().isEmpty());
        assertEquals(0, windows().size());
    }
}
