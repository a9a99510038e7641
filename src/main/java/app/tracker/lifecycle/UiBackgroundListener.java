/*
 * Reports the app as backgrounded when the system trims memory at TRIM_MEMORY_UI_HIDDEN, by
 * queuing AppStateMonitor.markBackground on its own single-thread scheduler. Other trim levels,
 * configuration changes and low-memory callbacks do nothing. ActivityStateCallbacks extends this
 * class and shares the scheduler.
 */
package app.tracker.lifecycle;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.tracker.session.NamedThreadFactory;

/**
 * 通过ComponentCallbacks2#onTrimMemory确定是否进入后台
 */

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class UiBackgroundListener implements ComponentCallbacks2 {

    /**
     * Public so that subclasses queue their monitor calls on this same thread, which keeps them in
     * order.
     */
    public final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("UiBackgroundListener"));

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    AppStateMonitor.getInstance().markBackground();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

}
