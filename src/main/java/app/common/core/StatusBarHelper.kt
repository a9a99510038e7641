/*
 * Sets up the status bar once an activity window has focus. setImmersiveStatusBar forwards to
 * applyStatusBarMode, which sends devices with a notch to NotchHelper and all others to
 * applyTranslucentStatusBar. That path paints the bar black or white, sets system UI flags for the
 * chosen mode, and finally clears content padding through NotchHelper.
 */
package app.common.core

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.statusbar.StatusBarHelper as NotchHelper

object StatusBarHelper {
    fun setImmersiveStatusBar(
        activity: Activity,
        hasFocus: Boolean,
        darkMode: Boolean = false,
        fullScreen: Boolean = true,
        hideStatusBar: Boolean = false,
        fitSystemWindow: Boolean = false
    ) {
        applyStatusBarMode(activity, hasFocus, true, darkMode, fullScreen, hideStatusBar, fitSystemWindow)
    }

    /**
     * 仅在获得焦点且为 5.0 及以上版本时设置状态栏；有刘海屏时交给 NotchHelper 处理。
     */
    private fun applyStatusBarMode(
        activity: Activity,
        hasFocus: Boolean,
        showStatusBarIfHasNotch: Boolean = true,
        darkMode: Boolean = false,
        fullScreen: Boolean = true,
        hideStatusBar: Boolean = false,
        fitSystemWindow: Boolean = false
    ) {
        // Both checks return early, so a call made before the window gains focus, or below API 21,
        // has no effect.
        if (!hasFocus || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        if (showStatusBarIfHasNotch && NotchHelper.hasNotch(activity)) {
           NotchHelper.setStatusBarMode(activity, darkMode, fullScreen, hideStatusBar, fitSystemWindow)
        } else {
           // fitSystemWindow is passed on only in the notch path; this call does not take it.
           applyTranslucentStatusBar(activity, darkMode, fullScreen, hideStatusBar)
        }
    }


    @SuppressLint("NewApi")
    fun applyTranslucentStatusBar(
        activity: Activity,
        darkMode: Boolean = false,
        fullScreen: Boolean = true,
        hideStatusBar: Boolean = false
    ) {
        // This method is public and may be called directly, so the notch check is repeated here;
        // on a notch device it leaves the window unchanged.
        if (NotchHelper.hasNotch(activity)) {
            return
        }
        val window = activity.window
        val decorView = window.decorView
        // 需要清除这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 由窗口绘制系统状态栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.setStatusBarColor(if (darkMode) Color.BLACK else Color.WHITE)
        // Dark icons are requested only for a white bar on API 23 and above; otherwise 0 clears
        // any earlier visibility flags.
        decorView.systemUiVisibility =
            if (!darkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0

        // These branches assign rather than add, so the value set just above is replaced;
        // fullScreen takes precedence when both it and hideStatusBar are true.
        if (fullScreen) {
            // 沉浸式全屏，同时隐藏导航栏
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else if (hideStatusBar) {
            // 仅隐藏状态栏
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        NotchHelper.clearContentPadding(activity)
    }


}
