/*
 * Builds the live tracking service from a TrackerSession. The constructor registers
 * SessionTracker2 for activity lifecycle events, joins the AppStateMonitor listeners and installs
 * a component-callback background listener. initialize then installs the service in Agent and
 * starts uploading. After that, foreground and background events start and stop TrackerUploader
 * and flip the session's sending flag, so uploading follows app visibility.
 */
package app.tracker.session;

import android.app.Application;
import android.content.Context;

import app.tracker.lifecycle.ActivityStateCallbacks;
import app.tracker.lifecycle.AppStateEvent;
import app.tracker.lifecycle.AppStateListener;
import app.tracker.lifecycle.AppStateMonitor;
import app.tracker.lifecycle.UiBackgroundListener;
import app.tracker.model.TrackerSession;
import xy.utils.device.ChannelHelper;
import xy.utils.device.DeviceUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class EmitterStarter implements TrackerService, AppStateListener {
    private final Context context;
    private final SessionTracker2 lifecycleCallbacks;
    private final TrackerSession config;
    private final Lock lock = new ReentrantLock();

    /**
     * Private, so instances come only through initialize.
     */
    private EmitterStarter(final TrackerSession configuration) {
        this.context = configuration.getContext();
        this.config = configuration;
        lifecycleCallbacks = new SessionTracker2(configuration);
        // Lifecycle callbacks can only be registered on an Application, so for any other context
        // type this step is skipped silently.
        if (this.context.getApplicationContext() instanceof Application) {
            ((Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        AppStateMonitor.getInstance().addListener(this);
        registerCallbacks();
        if (configuration.isEnableSession()) {
            TrackerDisplayManager.Companion.getInstance().show(configuration.getContext());
        }
    }

    public static void initialize(final TrackerSession configuration) {
        try {
            // Any exception is printed and swallowed. If the constructor throws, Agent keeps its
            // previous service, which is the default StopReason if none was set.
            Agent.setInstance(new EmitterStarter(configuration));
            Agent.startTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerCallbacks() {
        UiBackgroundListener configuration;
        // Only the exact string "YES" selects ActivityStateCallbacks, which then serves as both
        // activity lifecycle and component callbacks. Otherwise a plain UiBackgroundListener
        // receives component callbacks only.
        if (this.config.getDefaultPriority().equals("YES")) {
            ActivityStateCallbacks appStateListener = new ActivityStateCallbacks();
            configuration = appStateListener;
            try {
                if (this.context.getApplicationContext() instanceof Application) {
                    ((Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(appStateListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            configuration = new UiBackgroundListener();
        }
        this.context.registerComponentCallbacks(configuration);
    }

    public TrackerSession getConfig() {
        return this.config;
    }

    @Override
    public String getChannel() {
        return ChannelHelper.getChannelName(this.context);
    }

    @Override
    public String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    @Override
    public int getMaxCacheSize() {
        // Reads the cache limit under the same ReentrantLock that getCacheCount uses.
        this.lock.lock();
        try {
            return config.getCacheLimit();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Returns the configured batch size, not a count of cached items.
     */
    public int getCacheCount() {
        this.lock.lock();
        try {
            return this.config.getBatchSize();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void onForeground(AppStateEvent event) {
        // Uploading is started on foreground and stopped on background.
        start();
    }

    @Override
    public SessionTracker2 getLifecycleCallbacks() {
        return this.lifecycleCallbacks;
    }

    @Override
    public void onBackground(AppStateEvent event) {
        stop();
    }

    @Override
    public void start() {
        TrackerUploader.startUploader();
        // The uploader is started before the sending flag is set to true; stop clears the flag
        // after stopping the uploader.
        config.setSending(true);
    }

    public void stop() {
        TrackerUploader.stopUploader();
        config.setSending(false);
    }
}
