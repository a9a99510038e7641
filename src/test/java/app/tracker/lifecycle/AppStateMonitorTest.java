/*
 * Checks that the lifecycle monitor tells its listeners about moves between background and
 * foreground, and what its static foreground query reports. The monitor queues listener calls on
 * its own executor. Each test therefore waits on an empty task before it reads the result.
 */
package app.tracker.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AppStateMonitorTest {

    @Test
    public void listenersHearTheBackgroundThenTheReturn() throws Exception {
        AppStateMonitor monitor = new AppStateMonitor();
        final List<String> heard = new ArrayList<>();
        monitor.addListener(new AppStateListener() {
            @Override
            public void onForeground(AppStateEvent evt) {
                heard.add("foreground");
            }

            @Override
            public void onBackground(AppStateEvent evt) {
                heard.add("background");
            }
        });

        // Marking the app as background before entering sets up the return that the listener
        // should hear second.
        monitor.markBackground();
        monitor.onEnter();
        // The test waits for an empty task on the monitor's executor, so that the listener calls
        // queued before it have run when the list is checked.
        monitor.getExecutor().submit(() -> { }).get();

        assertEquals(List.of("background", "foreground"), heard);
    }

    @Test
    public void theAppIsInTheForegroundUntilMarkedBackground() throws Exception {
        AppStateMonitor monitor = new AppStateMonitor();
        // The static query reads whichever monitor was installed here.
        AppStateMonitor.setInstance(monitor);
        // A new monitor counts the app as foreground before anything marks it background.
        assertTrue(AppStateMonitor.isAppInForeground());

        monitor.markBackground();
        monitor.getExecutor().submit(() -> { }).get();
        assertFalse(AppStateMonitor.isAppInForeground());
    }
}
