/*
 * Tracks whether the app is in the foreground by counting started activities, and notifies
 * registered AppStateListener objects when that state flips. Every start, stop and markBackground
 * call is queued as a task on one single-thread executor. The count check and the foreground flag
 * update therefore run in call order, and listener callbacks run on that executor's thread.
 * Listeners are added and removed under a lock on the list and copied before each notification, so
 * a callback may add or remove listeners without disturbing the loop in progress.
 */
package app.lifecycle3;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.core.tracker.logging.Logger;
import app.core.tracker.logging.LoggerFactory;
import app.tracker2.NamedThreadFactory;

public class ApplicationStateMonitor {

    private static final Logger logger = LoggerFactory.getLogger();

    /**
     * Lazily created by getInstance; setInstance can replace it, and later getInstance calls
     * return the replacement.
     */
    private static ApplicationStateMonitor instance = null;

    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("AppStateMon"));
    public final ArrayList<AppStateListener> listeners = new ArrayList<AppStateListener>();

    /**
     * Starts true, so the first activity start sends no foreground notification; only a start
     * after a background transition notifies.
     */
    public AtomicBoolean foreground = new AtomicBoolean(true);

    /**
     * Number of started but not yet stopped activities, changed only inside executor tasks.
     */
    private AtomicLong activityCount = new AtomicLong(0);

    public ApplicationStateMonitor() {
        logger.info("ApplicationStateMonitor:::Application state monitor has started");
    }

    public static ApplicationStateMonitor getInstance() {
        if (instance == null) {
            setInstance(new ApplicationStateMonitor());
        }
        return instance;
    }

    public static boolean isBackground() {
        return !getInstance().isForeground();
    }

    public static void setInstance(ApplicationStateMonitor instance) {
        ApplicationStateMonitor.instance = instance;
    }


    public void onActivityStarted() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Example: starting A then B gives count 1 then 2 with no event; stopping both
                // gives 1 then 0, and the 0 sends background; a new start gives 1 while in
                // background and sends foreground.
                if (activityCount.incrementAndGet() == 1 && !foreground.get()) {
                    // Set before notifying, so listeners see isForeground true inside
                    // onEnterForeground.
                    foreground.set(true);
                    notifyForeground();
                }
            }
        });
    }

    public void onActivityStopped() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // When the last activity stops, the count reaches 0 and the background transition
                // happens right away.
                if (activityCount.decrementAndGet() == 0 && foreground.get()) {
                    // Runs in this task, so a start queued next sees the background state.
                    notifyBackground();
                    // Cleared only after the listeners return, so isForeground still reports true
                    // inside onEnterBackground.
                    foreground.set(false);
                }
            }
        });
    }

    /**
     * Add a listener to be notified when the application enters the background
     * and foreground.
     */
    public void addListener(AppStateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public boolean isForeground() {
        return foreground.get();
    }

    /**
     * Remove a listener.
     */
    public void removeListener(AppStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void markBackground() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Ignores activityCount and only acts if not already in background; the count is
                // left unchanged.
                if (foreground.get()) {
                    notifyBackground();
                    foreground.set(false);
                }
            }
        });
    }

    public void release() {
    }

    private void notifyBackground() {
        logger.debug("ApplicationStateMonitor:::Application appears to have gone to the background");
        ArrayList<AppStateListener> listeners;
        synchronized (this.listeners) {
            // Snapshot taken under the lock so the callbacks run without holding it.
            listeners = new ArrayList<AppStateListener>(this.listeners);
        }
        // One event, with this monitor as source, is shared by every listener in this round.
        final AppStateEvent appStateEvent = new AppStateEvent(ApplicationStateMonitor.this);
        for (AppStateListener listener : listeners) {
            listener.onEnterBackground(appStateEvent);
        }
    }

    private void notifyForeground() {
        ArrayList<AppStateListener> listeners;
        synchronized (this.listeners) {
            listeners = new ArrayList<AppStateListener>(this.listeners);
        }
        final AppStateEvent appStateEvent = new AppStateEvent(ApplicationStateMonitor.this);
        for (AppStateListener listener : listeners) {
            listener.onEnterForeground(appStateEvent);
        }
    }

}
