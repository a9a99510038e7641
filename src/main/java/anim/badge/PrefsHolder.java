package anim.badge;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * The preferences where tips and badges keep how often each was shown.
 */
public final class PrefsHolder {

    private static final String PREFS_NAME = "widgets_tip_show_times";

    private PrefsHolder() {
    }

    public static SharedPreferences getPrefs() {
        return XYUtilsCenter.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }
}
