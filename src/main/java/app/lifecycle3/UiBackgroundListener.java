/*
 * Bridges Android memory-trim callbacks to the application state monitor: when the system reports
 * the UI hidden, the app is marked as background.
 */
package app.lifecycle3;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.tracker2.NamedThreadFactory;

@TargetApi(14)
public class UiBackgroundListener implements ComponentCallbacks2 {

    public final ScheduledExecutorService uiExecutor =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("UiBackgroundListener"));

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored; the work hops to uiExecutor, then markBackground queues
        // again on the monitor's own executor, so this callback returns at once.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    ApplicationStateMonitor.getInstance().markBackground();
                }
            };
            uiExecutor.submit(task);
        }
    }


}
