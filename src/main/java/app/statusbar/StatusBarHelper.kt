/*
 * Picks one notch adapter per process and uses it to gate and configure an Activity window's
 * status and navigation bars. Each bar method first needs the adapter to report a notch and an API
 * level of at least Lollipop. It then clears the fullscreen and translucent flags, sets the bar
 * colors and the system UI visibility flags, and may change the top padding of
 * android.R.id.content. The adapter chosen on API 28 and above never reports a notch, so there the
 * bar methods do nothing and only the cutout-mode helpers act.
 */
package app.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import kotlin.math.max
import xy.utils.device.ApkFileUtils

object StatusBarHelper {

    /**
     * Fallback adapter: it reports no notch and an empty size array, which getNotchHeight turns
     * into a height of 0.
     */
    object NoNotchAdapter : NotchAdapter {
        override fun hasNotch(context: Context): Boolean {
            return false
        }

        override fun getNotchHeight(context: Context): IntArray {
            return IntArray(0)
        }
    }

    // 根据机型选择刘海屏适配器
    val notchAdapter: NotchAdapter by lazy {
        // API 28 及以上不做额外适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above this fallback is chosen whatever the vendor, so hasNotch is
            // false and every bar method below returns at its guard.
            NoNotchAdapter
        } else if (ApkFileUtils.isSmartisan() || ApkFileUtils.isLeEco()) {
            // The checks run top to bottom and the first true one wins, so a device matching more
            // than one vendor check gets the earliest adapter.
            GenericNotchAdapter
        } else if (ApkFileUtils.isHuawei()) {
            HuaweiNotchAdapter
        } else if (ApkFileUtils.isSamsung()) {
            SamsungNotchAdapter
        } else if (ApkFileUtils.isMiui()) {
            MiuiNotchAdapter
        } else if (ApkFileUtils.isVivo()) {
            VivoNotchAdapter
        } else if (Build.MODEL == oneplus6) {
            // Chosen only on exact equality with the model string below; any other model falls
            // through to the fallback.
            OnePlus6NotchAdapter
        } else {
            NoNotchAdapter
        }
    }

    /**
     * Read only inside the lazy block, which runs on the first access to notchAdapter, after the
     * object has set this field.
     */
    private var oneplus6 = "ONEPLUS A6000"

    // 设置状态栏颜色，并清除内容区域的 padding
    fun setLightStatusBar(activity: Activity, fullScreen: Boolean = true, hideStatusBar: Boolean = false) {
        // Unlike the other bar methods, this one has no focus check, and it leaves FLAG_FULLSCREEN
        // unchanged.
        if (!hasNotch(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // blendARGB at ratio 0.85 takes 85% of the second color, 0 (fully transparent), and 15% of
        // the first, which gives a mostly transparent tint; max(0f, 0.85f) is simply 0.85.
        val alphaColor = androidx.core.graphics.ColorUtils.blendARGB(-16777216, 0, max(0f, 0.85f))
        window.statusBarColor = alphaColor
        // fullScreen takes precedence and hideStatusBar is ignored when it is true; when both are
        // false the existing visibility flags stay as they are.
        if (fullScreen) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else if (hideStatusBar) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        // Zeroes every side of the content view's padding, which removes any top inset that
        // addStatusBarPadding added earlier.
        clearContentPadding(activity)
    }

    // 黑色状态栏
    fun applyTransparentStatusBar(activity: Activity, hasFocus: Boolean, fullScreen: Boolean = true, hideStatusBar: Boolean = false, fitSystemWindow: Boolean = false) {
        // When hasFocus is false nothing changes at all, including the colors.
        if (!hasFocus || !hasNotch(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val color = -16777216
        window.statusBarColor = color
        if (fullScreen) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else if (hideStatusBar) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        // Adds a top inset equal to the notch height, and only when the content view has no top
        // padding yet.
        if (fitSystemWindow) {
            addStatusBarPadding(activity)
        }
    }

    // 黑色状态栏，白色导航栏
    fun applyTransparentBars(activity: Activity, hasFocus: Boolean, fullScreen: Boolean = true, hideStatusBar: Boolean = false, fitSystemWindow: Boolean = false) {
        if (!hasFocus || !hasNotch(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val colorBlack = -16777216
        window.statusBarColor = colorBlack
        val whiteNavigationBarColor = -1
        window.navigationBarColor = whiteNavigationBarColor
        // Both branches set the same three flags and neither hides the navigation bar, so the two
        // booleans only decide whether the visibility flags are changed at all.
        if (fullScreen) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else if (hideStatusBar) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    // 内容区域顶部尚无 padding 时，留出刘海屏高度
    fun addStatusBarPadding(activity: Activity) {
        val view: View = activity.findViewById(android.R.id.content)
        val statusBarHeight = getNotchHeight(activity)
        // The height is read before this check but applied only when paddingTop is 0, so repeated
        // calls do not stack insets; the left, right and bottom padding are reset to 0.
        if (view.paddingTop != 0) return
        view.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * 是否存在刘海屏
     */
    fun hasNotch(context: Context): Boolean {
        // Every bar method gates on this, so it decides whether any window change happens.
        return notchAdapter.hasNotch(context)
    }

    /**
     * 获取刘海屏的高度
     */
    fun getNotchHeight(context: Context): Int {
        // The element at index 1 is taken as the height; any shorter array, such as the empty one
        // from NoNotchAdapter, yields 0.
        val sizes = notchAdapter.getNotchHeight(context)
        return if (sizes.size >= 2) sizes[1] else 0
    }

    fun clearContentPadding(activity: Activity) {
        val view: View = activity.findViewById(android.R.id.content)
        view.setPadding(0, 0, 0, 0)
    }

    fun enableCutoutOverlay(window: Window) {
        // Lets content extend into the cutout along the short edges; below API 28 the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun disableCutoutOverlay(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // Undoes enableCutoutOverlay by restoring the default cutout mode, again only on API
            // 28 and above.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = lp
        }
    }

    /**
     * darkMode 为 true 时使用黑色状态栏，否则使用白色状态栏
     */
    fun setStatusBarMode(activity: Activity, darkMode: Boolean = false, fullScreen: Boolean = true
                         , hideStatusBar: Boolean = false, fitSystemWindow: Boolean = false) {
        // Passes hasFocus as true, so only the notch check and the API-level check remain as
        // gates.
        if (darkMode) {
            applyTransparentStatusBar(activity, true, fullScreen, hideStatusBar, fitSystemWindow)
        } else {
            applyFullScreenStatusBar(activity, true, fullScreen, hideStatusBar, fitSystemWindow)
        }
    }

    // 白色状态栏，浅色状态栏模式
    @SuppressLint("InlinedApi")
    fun applyFullScreenStatusBar(activity: Activity, hasFocus: Boolean, fullScreen: Boolean = true, hideStatusBar: Boolean = false, fitSystemWindow: Boolean = false) {
        if (!hasFocus || !hasNotch(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // -0x1 is the same value as the -1 used for the navigation bar in applyTransparentBars.
        val backgroundColor = -0x1
        window.statusBarColor = backgroundColor
        // Both branches add SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which requests dark status bar icons
        // over this bar color.
        if (fullScreen) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else if (hideStatusBar) {
            activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        // As in applyTransparentStatusBar, the padding is only added when the content view's top
        // padding is still 0.
        if (fitSystemWindow) {
            addStatusBarPadding(activity)
        }
    }
}
