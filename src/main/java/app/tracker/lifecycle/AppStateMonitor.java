/*
 * Tracks whether the app is in the foreground and tells registered listeners when that changes.
 * onEnter, onExit and markBackground only queue tasks on one single-thread executor, so the
 * counter and the foreground flag change in call order on that thread, and listeners are called
 * from those tasks. foreground starts true, so the first markBackground after construction
 * notifies listeners. isForeground reads the flag at once and may not yet reflect tasks that are
 * still queued.
 */
package app.tracker.lifecycle;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.tracker.session.NamedThreadFactory;

/**
 * AppStateMonitor
 */
public class AppStateMonitor {

    /**
     * executor
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("AppStateMon"));

    /**
     * listeners
     */
    public final ArrayList<AppStateListener> listeners = new ArrayList<>();

    /**
     * foreground
     */
    public AtomicBoolean foreground = new AtomicBoolean(true);

    /**
     * Created lazily by getInstance on first use; after setInstance, getInstance returns the
     * object that was set.
     */
    private static AppStateMonitor instance;

    /**
     * Counts onEnter calls minus onExit calls. onEnter raises it even when no notice fires: for
     * example, a second onEnter takes it from 1 to 2 silently.
     */
    private AtomicLong counter = new AtomicLong(0);

    /**
     * @return AppStateMonitor
     */
    public static AppStateMonitor getInstance() {
        if (instance == null) {
            setInstance(new AppStateMonitor());
        }
        return instance;
    }

    /**
     * @param instance instance
     */
    public static void setInstance(AppStateMonitor instance) {
        AppStateMonitor.instance = instance;
    }

    public void onEnter() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Reports only when the count reaches 1 while foreground is false, for example the
                // count goes from 0 to 1 after markBackground ran. This path calls onForeground
                // listeners.
                if (counter.incrementAndGet() == 1 && !foreground.get()) {
                    // Set before listeners run, so a listener that reads isForeground inside
                    // onForeground sees true.
                    foreground.set(true);
                    runNotifyForeground(AppStateMonitor.this);
                }
            }
        });
    }

    public void onExit() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // At zero, markBackground queues one more task on this same executor, so the
                // background notice runs after the current task ends. Example: with the counter at
                // 1, onExit brings it to 0 and, if foreground is true, onBackground follows.
                if (counter.decrementAndGet() == 0) {
                    markBackground();
                }
            }
        });
    }

    /**
     * @param appStateListener appStateListener
     */
    public void addListener(AppStateListener appStateListener) {
        synchronized (listeners) {
            listeners.add(appStateListener);
        }
    }

    /**
     * @return ExecutorService
     */
    public ExecutorService getExecutor() {
        return executor;
    }

    /**
     * @param appStateListener appStateListener
     */
    public void removeListener(AppStateListener appStateListener) {
        synchronized (listeners) {
            listeners.remove(appStateListener);
        }
    }

    /**
     * reset
     */
    public void reset() {
    }

    public void markBackground() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Foreground is checked before the change, so repeated calls notify only once.
                // This path calls onBackground listeners.
                if (foreground.get()) {
                    // Listeners run while foreground is still true, so isForeground reads true
                    // inside onBackground.
                    runNotifyBackground(AppStateMonitor.this);
                    foreground.set(false);
                }
            }
        });
    }

    /**
     * @return boolean
     */
    public static boolean isAppInForeground() {
        return getInstance().isForeground();
    }

    /**
     * @return boolean
     */
    public boolean isForeground() {
        return foreground.get();
    }

    private void notifyForeground() {
        ArrayList<AppStateListener> tmp;
        synchronized (listeners) {
            // Listeners are called on a snapshot taken under the lock and outside that lock, so a
            // listener may add or remove listeners during the call without changing the current
            // round.
            tmp = new ArrayList<>(listeners);
        }
        AppStateEvent evt = new AppStateEvent(AppStateMonitor.this);
        for (AppStateListener foregroundListener : tmp) {
            foregroundListener.onForeground(evt);
        }
    }

    private void notifyBackground() {
        ArrayList<AppStateListener> tmp;
        synchronized (listeners) {
            tmp = new ArrayList<>(listeners);
        }
        AppStateEvent evt = new AppStateEvent(AppStateMonitor.this);
        for (AppStateListener foregroundListener : tmp) {
            foregroundListener.onBackground(evt);
        }
    }

    public static void runNotifyBackground(final AppStateMonitor self) {
        self.notifyBackground();
    }

    /**
     * Returns the live counter rather than a copy, so changes made through it shift later onEnter
     * and onExit results.
     */
    public static AtomicLong getCounter(final AppStateMonitor self) {
        return self.counter;
    }

    public static void runNotifyForeground(final AppStateMonitor self) {
        self.notifyForeground();
    }
}
