/*
 * Decides whether the current process is in the foreground by reading its RunningAppProcessInfo
 * importance. On Jelly Bean and later it asks getMyMemoryState; on older releases it scans the
 * running processes.
 */
package app.tracker.session;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.List;

public final class AppForegroundChecker {
    private final ActivityManager activityManager;

    public AppForegroundChecker(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * On API 16 and later the framework fills an empty info object for the calling process, so the
     * process list is never scanned.
     */
    private ActivityManager.RunningAppProcessInfo getProcessInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(appProcessInfo);
            return appProcessInfo;
        } else {
            return findCurrentProcessInfo();
        }
    }

    /**
     * Returns null when the process list is unavailable, access is denied, or no entry matches
     * this process id.
     */
    @Nullable private ActivityManager.RunningAppProcessInfo findCurrentProcessInfo() {
        final List<ActivityManager.RunningAppProcessInfo> processesInfo;
        try {
            processesInfo = activityManager.getRunningAppProcesses();
            if (processesInfo == null) {
                return null;
            }
        } catch (SecurityException e) {
            return null;
        }
        final int pid = android.os.Process.myPid();
        for (final ActivityManager.RunningAppProcessInfo info : processesInfo) {
            if (pid == info.pid) {
                return info;
            }
        }
        return null;
    }

    public boolean isForeground() {
        final ActivityManager.RunningAppProcessInfo processInfo = getProcessInfo();
        // Lower importance values mean more visible, so anything at or below IMPORTANCE_FOREGROUND
        // counts; a null info counts as background.
        return processInfo != null && processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
