package app.common.widgets.tip.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the timers of tips (their auto-hide) on the main thread.
 */
public final class HandlerUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    /** Runs the action on the main thread after that many seconds. */
    public static void postDelayed(Runnable runnable, int seconds) {
        MAIN.postDelayed(runnable, seconds * 1000L);
    }

    /** Cancels an action that was posted and has not run yet. */
    public static void remove(Runnable runnable) {
        if (runnable != null) {
            MAIN.removeCallbacks(runnable);
        }
    }
}
