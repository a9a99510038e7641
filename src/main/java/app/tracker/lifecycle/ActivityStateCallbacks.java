/*
 * Turns activity lifecycle and trim-memory callbacks into AppStateMonitor background and enter
 * calls, and uses backgroundFlag so that only changes of state are reported. A pause or a
 * UI-hidden trim sets the flag. The first create, start or resume that finds the flag set clears
 * it and queues onEnter. Every monitor call is submitted to the inherited single-thread scheduler,
 * so the calls run off the callback thread in the order they were queued.
 */
package app.tracker.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityStateCallbacks extends UiBackgroundListener implements Application.ActivityLifecycleCallbacks {
    /**
     * True between a pause or a UI-hidden trim and the next create, start or resume. For example,
     * pause, pause, resume queues one markBackground and one onEnter.
     */
    private AtomicBoolean backgroundFlag = new AtomicBoolean(false);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (backgroundFlag.getAndSet(false)) {
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    AppStateMonitor.getInstance().onEnter();
                }
            });
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the flag without queuing onEnter, so a later create, start or resume reports
        // nothing until another pause or trim sets the flag again.
        backgroundFlag.set(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (backgroundFlag.compareAndSet(false, true)) {
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    AppStateMonitor.getInstance().markBackground();
                }
            });
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (backgroundFlag.getAndSet(false)) {
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    AppStateMonitor.getInstance().onEnter();
                }
            });
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (backgroundFlag.compareAndSet(true, false)) {
            scheduler.submit(new Runnable() {
                @Override
                public void run() {
                    AppStateMonitor.getInstance().onEnter();
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        if (TRIM_MEMORY_UI_HIDDEN == level) {
            // The flag is set before super queues markBackground, so the next create, start or
            // resume queues onEnter. Unlike onActivityPaused, this path queues markBackground even
            // when the flag was already set.
            backgroundFlag.set(true);
        }
        super.onTrimMemory(level);
    }
}
