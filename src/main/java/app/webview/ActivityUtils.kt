package app.webview

import android.app.Activity

/**
 * Whether a web view's activity can still take UI work: not finishing and not destroyed.
 */
object ActivityUtils {
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = isAlive(activity)
}
