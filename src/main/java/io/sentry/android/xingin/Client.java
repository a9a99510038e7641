/*
 * Builds the one object that ties Sentry to this app. It starts the Sentry Android SDK with the
 * configuration's options, sets the user, optionally starts xCrash for crash dumps, and creates
 * the session tracker, app data and device data. Snapshots of app, device and user data are put on
 * Sentry's scope as string extras at construction time. The order is fixed: the delivery is filled
 * in before the SessionTracker is built, and the tracker exists before AppData, which takes it as
 * an argument. The tracker gets activity lifecycle callbacks only when the application context is
 * an Application.
 */
package io.sentry.android.xingin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import xcrash.XCrash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.core.SentryAndroid;
import io.sentry.android.xingin.config.AppData;
import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.config.DeviceData;
import io.sentry.android.xingin.delivery.DefaultDelivery;
import io.sentry.android.xingin.session.SessionStore;
import io.sentry.android.xingin.session.SessionTracker;
import io.sentry.core.Sentry;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端；
 */

public final class Client {

    private static final String SHARED_PREF_KEY = "com.sentry.android";

    /**
     * Filled once in the constructor with id, email, userName and ipAddress; getUserData hands out
     * this same map, so callers' changes show up here.
     */
    private final Map<String, String> userData;
    private SharedPreferences sharedPrefs;
    private final DeviceData deviceData;
    private final AppData appData;
    private final Context appContext;
    private final SessionTracker sessionTracker;


    public final Configuration configuration;

    public Client(@NonNull final Context context, @NonNull final Configuration configuration) {
        this.userData = new HashMap<>();
        // The application context is kept instead of the passed one, so holding it for the
        // client's life does not keep an Activity alive.
        this.appContext = context.getApplicationContext();
        this.configuration = configuration;

        // The configuration keeps the options this call makes, which DeviceData and the delivery read.
        SentryAndroid.init(context, configuration.getSentryAndroidOptions());

        // 设置用户信息；
        Sentry.setUser(configuration.getCurrentUser());

        // 初始化 Tombstones；
        if (configuration.isEnableTombstones()) {
            initTombstones(context, configuration);
        }

        // 初始化 SessionTracker & SessionStore
        SessionStore sessionStore = new SessionStore(configuration, appContext, null);
        // A delivery the caller already set is kept; DefaultDelivery is used only when none was
        // set.
        if (configuration.getDelivery() == null) {
            configuration.setDelivery(new DefaultDelivery());
        }
        sessionTracker = new SessionTracker(configuration, this, sessionStore);

        // 读取本地数据；
        sharedPrefs = appContext.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);

        appData = new AppData(appContext, appContext.getPackageManager(), configuration, sessionTracker);
        // Each snapshot goes to Sentry's scope as an extra, sent with the events when a DSN is set.
        Sentry.setExtra("app_data", String.valueOf(appData.getAppData()));

        // 初始化设备信息
        final Resources resources = appContext.getResources();
        deviceData = new DeviceData(appContext, resources, sharedPrefs, configuration);
        Sentry.setExtra("device_data", String.valueOf(deviceData.getDeviceData()));

        //更新登录信息
        if (configuration.getCurrentUser() != null) {
            userData.put("id", configuration.getCurrentUser().getId());
            userData.put("email", configuration.getCurrentUser().getEmail());
            userData.put("userName", configuration.getCurrentUser().getUsername());
            userData.put("ipAddress", configuration.getCurrentUser().getIpAddress());
        } else {
            // With no current user the device id is used as the id, so the extra reads like
            // {id=<device id>, email=unknown, userName=unknown, ipAddress=unknown}, in HashMap
            // order.
            userData.put("id", configuration.getDeviceId());
            userData.put("email", "unknown");
            userData.put("userName", "unknown");
            userData.put("ipAddress", "unknown");
        }
        // The map is turned into its toString form here, so later edits to userData do not change
        // this extra.
        Sentry.setExtra("user_data", String.valueOf(userData));

        // 注册页面状态监听，开始会话跟踪； SessionTracker
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(sessionTracker);
        }
    }

    // Native crash dump setup with the tombstone directory and thread filters
    private void initTombstones(Context context, Configuration configuration) {
        // Keeps up to 10 Java, native and ANR logs each, dumps at most 10 other threads whose
        // names match the lists, and reserves 3 placeholder files of 512 KB; each rethrow flag
        // hands the crash on after xCrash records it, so other handlers still see it.
        XCrash.init(context,
                new XCrash.InitParameters().setLogDir(configuration.getTombstonesDir()).setJavaRethrow(true).setJavaLogCountMax(10)
                .setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"}).setJavaDumpAllThreadsCountMax(10).setNativeRethrow(true).setNativeLogCountMax(10)
                .setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*",
                ".*Chrome.*"}).setNativeDumpAllThreadsCountMax(10).setAnrRethrow(true).setAnrLogCountMax(10).setPlaceholderCountMax(3).setPlaceholderSizeKb(512).setLogFileMaintainDelayMs(1000));
    }

    // region 外部 API
    @NonNull
    public AppData getAppData() {
        return appData;
    }

    @NonNull
    public Configuration getConfig() {
        return configuration;
    }

    public @Nullable
    String getContext() {
        return configuration.getContext();
    }

    @NonNull
    public DeviceData getDeviceData() {
        return deviceData;
    }

    /**
     * Reads a static value from AppData, not from this client's appData instance.
     */
    public long getLaunchTimeMs() {
        return AppData.getDurationMs();
    }

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    public SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    public Map<String, String> getUserData() {
        // Returns the live map, not a copy.
        return userData;
    }

    /**
     * 相当于恢复上层activity
     */
    public final boolean resumeSession() {
        return sessionTracker.resumeSession();
    }

    public void startSession() {
        sessionTracker.startSession();
    }

    /**
     * 相当于上层 activity 销毁
     */
    public final void stopSession() {
        sessionTracker.stopSession();
    }

}
