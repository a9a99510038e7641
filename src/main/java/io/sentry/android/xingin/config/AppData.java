/*
 * Builds a map of facts about the running app for reporting: the package name, the version name
 * and code when the package manager can read them, the configured user agent, the process uptime
 * and whether an activity is in the foreground. The four dependencies are set once in the
 * constructor and only read afterwards. getAppData builds a new map on each call. getDurationMs is
 * static, so it works without an instance.
 */
package io.sentry.android.xingin.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import io.sentry.android.xingin.session.SessionTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用相关的信息
 */
public final class AppData {
    private final Context appContext;
    private final PackageManager packageManager;
    private final Configuration config;
    private final SessionTracker sessionTracker;

    public AppData(Context context, PackageManager packageManager, Configuration configuration, SessionTracker sessionTracker) {
        this.appContext = context;
        this.packageManager = packageManager;
        this.config = configuration;
        this.sessionTracker = sessionTracker;
    }

    /**
     * How long the process has been running, in milliseconds.
     */
    public static long getDurationMs() {
        // From API 24 the process start time is known, so uptime is the elapsed realtime minus
        // that start time. For example, 50 000 ms now and 20 000 ms at process start gives 30 000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        }
        // Before API 24 this is the time since the device booted, not since the process started.
        return SystemClock.elapsedRealtime();
    }

    /**
     * 获取应用相关数据；a package that cannot be read leaves its version out.
     */
    @NonNull
    public Map<String, Object> getAppData() {
        Map<String, Object> data = new HashMap<>();
        data.put("packageName", appContext.getPackageName());
        try {
            // Flags 0 asks only for basic package info. If the lookup throws, both version keys
            // are left out and the rest of the map is still filled.
            PackageInfo info = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            data.put("versionName", info.versionName);
            data.put("versionCode", info.versionCode);
        } catch (Exception e) {
        }
        data.put("userAgent", config.getUserAgent());
        data.put("durationMs", getDurationMs());
        // This comes from the tracker's count of started activities and is true while that count
        // is above zero.
        data.put("inForeground", sessionTracker.isInForeground());
        return data;
    }
}
