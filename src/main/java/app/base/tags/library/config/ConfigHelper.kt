package app.base.tags.library.config

import android.app.Activity
import android.os.Build
import android.view.WindowInsets

/**
 * The device's navigation bar as the tag views measure the screen: whether the window has one,
 * whether it is hidden now, and its height.
 */
object ConfigHelper {

    private fun navigationBarInset(activity: Activity): Int {
        val insets = activity.window?.decorView?.rootWindowInsets ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom
        } else {
            @Suppress("DEPRECATION")
            insets.stableInsetBottom
        }
    }

    fun hasNavigationBar(activity: Activity): Boolean = navigationBarInset(activity) > 0

    fun isNavigationBarHidden(activity: Activity): Boolean {
        val insets = activity.window?.decorView?.rootWindowInsets ?: return true
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            !insets.isVisible(WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            insets.systemWindowInsetBottom == 0
        }
    }

    fun getNavigationBarHeight(activity: Activity): Int = navigationBarInset(activity)
}
