/*
 * Keeps per-key display limits in shared preferences: an int count under the key itself and a
 * boolean flag under the key plus "_man". markShownOnce sets the flag, the two increment methods
 * raise the count, and the check methods compare the count with maxTimes. isUnderLimit and
 * shouldDisplay also return false once the flag is set.
 */
package app.ui.anim;

import androidx.annotation.NonNull;

import anim.badge.PrefsHolder;
import app.util3.WidgetsLog;

public abstract class ShowLimiter {

    public static void markShownOnce(@NonNull String key) {
        // Skips the write when the flag is already true.
        if ( !PrefsHolder.getPrefs().getBoolean(manKey(key),false)){
            PrefsHolder.getEditor().putBoolean(manKey(key), true).apply();
        }
    }

    private static String manKey(@NonNull String key) {
        return key + "_man";
    }


    /**
     * Ignores the flag and looks only at the count.
     */
    public static boolean hasReachedCount(@NonNull String key, int maxTimes) {
        int now = PrefsHolder.getPrefs().getInt(key, 0);
        return now >= maxTimes ;
    }


    public static boolean isUnderLimit(@NonNull String key, int maxTimes) {
        int now = PrefsHolder.getPrefs().getInt(key, 0);
        boolean manTriggered = PrefsHolder.getPrefs().getBoolean(manKey(key),false);
        return now < maxTimes && !manTriggered;
    }

    public static boolean shouldDisplay(@NonNull String key,int maxTimes,boolean infinite){
        int now = PrefsHolder.getPrefs().getInt(key,0);
        WidgetsLog.logDebugTagged(ShowLimiter.class.getSimpleName(),key+"_times now:"+now+", max:"+maxTimes+", infinite:"+infinite);
        boolean manTriggered = PrefsHolder.getPrefs().getBoolean(manKey(key),false);
        // When infinite is true the count is ignored and only the flag decides.
        return infinite ? !manTriggered : now < maxTimes && !manTriggered ;
    }

    public static void incrementCount(@NonNull String key){
        int prev=  PrefsHolder.getPrefs().getInt(key, 0);
        // the stored count stops growing once it passes 8
        if ( prev <= 8){
            // Values 0 through 8 are raised by one, so the count never exceeds 9 and any maxTimes
            // of 10 or more is never reached.
            PrefsHolder.getEditor().putInt(key, prev + 1).apply();
        }
    }

    public static int incrementAndGetCount(@NonNull String key) {
        int prev=  PrefsHolder.getPrefs().getInt(key, 0);
        // At 8 it writes and returns 9; at 9 it writes nothing and returns 9 again.
        if ( prev <= 8){
            prev++;
            PrefsHolder.getEditor().putInt(key, prev).apply();
        }
        return prev;
    }

}
