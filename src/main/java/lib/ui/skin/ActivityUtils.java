package lib.ui.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.theme.skin.SkinContext;
import com.lorvodex.utils.XYUtilsCenter;
import skin.core.SkinTheme;

/**
 * What the skin code asks about the app: its context, whether skinning is on and which skin shows.
 */
public class ActivityUtils {

    /** The app's own text styles on inflated TextViews; off unless a screen turns them on. */
    private static boolean fontEnabled = false;

    private ActivityUtils() {
    }

    public static Context getAppContext() {
        return XYUtilsCenter.getApplication();
    }

    /** Skinning is on once the Application has made the skin manager. */
    public static boolean isSkinEnabled() {
        return SkinContext.getInstance() != null;
    }

    public static boolean isSkinDisabled() {
        return !isSkinEnabled();
    }

    public static boolean isFontEnabled() {
        return fontEnabled;
    }

    public static void setFontEnabled(boolean enabled) {
        fontEnabled = enabled;
    }

    public static boolean isEmptyName(String name) {
        return TextUtils.isEmpty(name);
    }

    /** True when the system shows the night theme. */
    public static boolean isNightMode(Context context) {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** True unless the current skin is the night one. */
    public static boolean isDefaultSkin(Context context) {
        SkinContext skin = SkinContext.getInstance();
        if (skin == null) {
            return !isNightMode(context);
        }
        return skin.getCurrentSkin() != SkinTheme.SKIN_THEME_NIGHT;
    }
}
