package app.utils

import android.app.Activity
import android.content.res.Configuration

/**
 * Facts about an activity's current configuration.
 */
object ActivityUtils {

    /**
     * True when the activity shows the night (dark) theme.
     */
    @JvmStatic
    fun isDarkTheme(activity: Activity?): Boolean =
        activity != null && activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
