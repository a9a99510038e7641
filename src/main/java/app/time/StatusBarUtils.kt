/*
 * Controls an Activity's or Window's status bar: making it transparent, switching its icons
 * between light and dark, and reading its height. Most calls change the decor view's
 * systemUiVisibility bits and window flags, gated on SDK level. On Flyme and Xiaomi devices,
 * vendor flags are also set by reflection, and failures there are swallowed or logged.
 * applyStatusBarStyle and applyStatusBarIcons both use ActivityUtils.isDarkTheme to choose dark
 * icons. The former adds and clears single bits, while the set*StatusBarIcons methods overwrite
 * the whole systemUiVisibility value, so calling them after other helpers drops flags set earlier.
 */
package app.time

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.log2.AppLog
import app.utils.ActivityUtils
import norviren.rom.RomUtil
import java.lang.reflect.Field

/**
 * Holds no state; every member acts on the Activity or Window passed in. The extension functions
 * need the object as receiver in scope, for example inside with(StatusBarUtils).
 */
object StatusBarUtils {
    /**
     * Gives the layout flags added by setTransparentStatusBar: stable plus fullscreen from
     * Lollipop on, only stable from Jelly Bean up to Lollipop, and none before that.
     */
    private fun getNormalSystemUiFlags(): Int {
        return if (isLollipopOrAbove()) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                0
            }
        }
    }

    /**
     * Sets or clears the Flyme dark-icon bit in the window's meizuFlags field through reflection.
     * Returns true only on Flyme with a non-null activity when every reflective step succeeds; any
     * Throwable leaves it false with nothing logged.
     */
    private fun setMeizuStatusBarMode(
        activity: Activity?,
        fontDark: Boolean
    ): Boolean {
        var result = false
        if (activity != null && RomUtil.isFlyme()) {
            try {
                val lp = activity.window?.attributes
                // These fields exist only in Flyme's LayoutParams, so getDeclaredField throws
                // elsewhere and the catch turns that into false. Setting isAccessible lets
                // non-public fields be read and written.
                val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag constant is static, hence the null receiver.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                value = if (fontDark) {
                    value or bit
                } else {
                    // Clearing ANDs with the inverted bit, so other meizuFlags bits are kept.
                    value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Writing the attributes back makes the window apply the changed meizuFlags.
                activity.window?.attributes = lp
                //注意这个地方要设置成 true
                result = true
            } catch (e: Throwable) {
            }

        }
        return result
    }

    /**
     * Calls the window's setExtraFlags(value, mask) through reflection, with the MIUI dark-mode
     * bit as mask. Only that bit changes: it is set when mode is true and cleared when mode is
     * false. A missing class or method is logged and ignored.
     */
    @SuppressLint("PrivateApi")
    private fun setMiuiStatusBarMode(activity: Activity, mode: Boolean) {
        val clazz: Class<*> = activity.window.javaClass
        try {
            val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            // The field is static, so the object passed to getInt is ignored.
            val darkModeFlag: Int = field.getInt(layoutParamsClass)
            val paramsTypes = arrayOfNulls<Class<*>>(2)
            paramsTypes[0] = Int::class.javaPrimitiveType!!
            paramsTypes[1] = Int::class.javaPrimitiveType!!
            val setExtraFlagsMethod = clazz.getMethod("setExtraFlags",  * paramsTypes)
            // Passing 0 as the value with the bit as mask clears just that bit.
            setExtraFlagsMethod.invoke(activity.window, if (mode) darkModeFlag else 0, darkModeFlag)
        } catch (e: Exception) {
            AppLog.errorAppThrowable("setMIUIStatusBarMode error: ", e)
        }
    }

    /**
     * Makes the same reflective call as the Activity overload, on the given Window.
     */
    @SuppressLint("PrivateApi")
    private fun setMiuiStatusBarMode(window: Window, mode: Boolean) {
        val clazz: Class<*> = window.javaClass
        try {
            val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(layoutParamsClass)
            val paramsTypes = arrayOfNulls<Class<*>>(2)
            paramsTypes[0] = Int::class.javaPrimitiveType!!
            paramsTypes[1] = Int::class.javaPrimitiveType!!
            val setExtraFlagsMethod = clazz.getMethod("setExtraFlags",  * paramsTypes)
            setExtraFlagsMethod.invoke(window, if (mode) darkModeFlag else 0, darkModeFlag)
        } catch (e: Exception) {
            AppLog.errorAppThrowable("setMIUIStatusBarMode error: ", e)
        }
    }

    /**
     * Makes the bar transparent first. When isDarkTheme is true it adds the light-status-bar bit
     * (dark icons) and the Flyme bit; otherwise it clears both.
     */
    fun Activity?.applyStatusBarStyle() {
        this.setTransparentStatusBarCompat()
        if (ActivityUtils.isDarkTheme(this)) {
            this.enableDarkStatusBarIcons()
        } else {
            this.resetStatusBarIcons()
        }
    }

    /**
     * 给Activity的状态栏加上systemUiVisibility
     *
     * @receiver 目标Activity
     * @param flags    需要追加的标志位，多个以'|'隔开
     */
    fun Activity?.addSystemUiFlags(flags: Int) {
        if (this != null) {
            // A null activity or window makes this a no-op.
            this.window?.let { it.addSystemUiFlags(flags) }
        }
    }

    /**
     * 给Activity的状态栏加上systemUiVisibility
     *
     * @receiver 目标Activity window
     * @param flags  需要追加的标志位，多个以'|'隔开
     */
    fun Window?.addSystemUiFlags(flags: Int) {
        if (this != null) {
            val decorView: View? = this.decorView
            if (decorView != null) {
                val oldFlags = decorView.systemUiVisibility
                // Skips the write when every requested bit is already set. For example, old 0x500
                // with flags 0x100 returns early.
                if (oldFlags and flags == flags) {
                    return
                }
                decorView.systemUiVisibility = oldFlags or flags
            }
        }
    }

    /**
     * 检测当前手机系统是否有5.0及以上版本
     *
     * @return true：有
     */
    fun isLollipopOrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    /**
     * 清除Activity的状态栏上的systemUiVisibility
     *
     * @receiver 目标Activity
     * @param flags    需要清除的标志位，多个以'|'隔开
     */
    fun Activity?.clearSystemUiFlags(flags: Int) {
        if (this != null) {
            this.window?.let { it.clearSystemUiFlags(flags) }
        }
    }

    /**
     * 清除Activity的状态栏上的systemUiVisibility
     *
     * @receiver 目标Activity window
     * @param flags  需要清除的标志位，多个以'|'隔开
     */
    fun Window?.clearSystemUiFlags(flags: Int) {
        if (this != null) {
            val decorView: View? = this.decorView
            if (decorView != null) {
                val oldFlags = decorView.systemUiVisibility
                // Returns early only when none of the bits are set; otherwise it clears just those
                // bits. For example, old 0x2500 less 0x2000 leaves 0x500.
                if (oldFlags and flags == 0) {
                    return
                }
                decorView.systemUiVisibility = oldFlags and flags.inv()
            }
        }
    }

    /**
     * 设置状态栏为透明
     *
     * @receiver 该activity
     */
    fun Activity?.setTransparentStatusBar() {
        if (this != null) {
            val window: Window? = this.window
            if (window != null) {
                window.setTransparentStatusBar()
            }
        }
    }

    /**
     * 设置状态栏为透明
     *
     * @receiver 该activity的window
     */
    fun Window?.setTransparentStatusBar() {
        // Before Lollipop there is no statusBarColor, so nothing changes.
        if (this == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        // Drawing the bar background is needed for statusBarColor to show. Clearing the
        // translucent flag keeps it from overriding the transparent color set next.
        this.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        this.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        this.statusBarColor = Color.TRANSPARENT
        val uiOptions: Int = getNormalSystemUiFlags()
        val decorView: View = this.decorView
        // ORs the bits in rather than assigning, so flags already on the decor view are kept.
        decorView.systemUiVisibility = decorView.systemUiVisibility or uiOptions
    }

    /**
     * 将状态栏的字设置成亮色
     *
     * @param activity 该activity
     */
    fun setLightStatusBarIcons(activity: Activity?) {
        // On Xiaomi, clears the MIUI dark bit. From M on, it replaces systemUiVisibility with
        // layout-fullscreen alone, which drops LIGHT_STATUS_BAR and every other bit, including
        // LAYOUT_STABLE.
        if (activity == null) {
            return
        }
        // The exact manufacturer match decides whether the MIUI reflection is tried at all.
        if ("Xiaomi" == Build.MANUFACTURER) {
            setMiuiStatusBarMode(activity, false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = activity.window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 将状态栏的字设置成亮色
     *
     * @param window 该activity的window
     */
    fun setLightStatusBarIcons(window: Window?) {
        // Follows the same steps as the Activity overload, on the given Window.
        if (window == null) {
            return
        }
        if ("Xiaomi" == Build.MANUFACTURER) {
            setMiuiStatusBarMode(window, false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 将状态栏的字设置成暗色
     *
     * @param activity 该activity
     */
    fun setDarkStatusBarIcons(activity: Activity?) {
        if (activity == null) {
            return
        }
        if ("Xiaomi" == Build.MANUFACTURER) {
            setMiuiStatusBarMode(activity, true)
        }
        // Overwrites systemUiVisibility with exactly these two bits; LIGHT_STATUS_BAR is what
        // makes the icons dark from M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = activity.window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 将状态栏的字设置成亮色或暗色
     *
     * @param activity 该activity
     */
    fun applyStatusBarIcons(activity: Activity?) {
        // A dark theme gets dark icons here, the same choice applyStatusBarStyle makes.
        if (ActivityUtils.isDarkTheme(activity)) {
            setDarkStatusBarIcons(activity)
        } else {
            setLightStatusBarIcons(activity)
        }
    }

    /**
     * 设置状态栏为透明。
     * 5.0及以上，设置状态栏颜色透明.
     * 5.0以下，加上LAYOUT_STABLE标志
     *
     * @receiver 该activity
     */
    fun Activity?.setTransparentStatusBarCompat() {
        // Below Jelly Bean, neither branch runs.
        if (isLollipopOrAbove()) {
            this.setTransparentStatusBar()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    /**
     * 重置StatusBar的icon显示(恢复为原生的外观)。
     */
    fun Activity?.resetStatusBarIcons() {
        // Nothing is reset below M or for a null activity. The Flyme call returns false on other
        // ROMs because it checks RomUtil.isFlyme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this != null) {
            this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            setMeizuStatusBarMode(this, false)
        }
    }

    /**
     * 使StatusBar的icon显示为暗色。
     * ps:
     * 1.只在比较新的版本才有效。
     */
    fun Activity?.enableDarkStatusBarIcons() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        // Goes through addSystemUiFlags, so other bits stay. A null receiver passes safely because
        // both callees check for null.
        this.addSystemUiFlags(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        setMeizuStatusBarMode(this, true)
    }

    /**
     * 设置状态栏透明
     */
    fun setTranslucentStatusBar(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Assigns both layout flags, replacing any other bits. On Lollipop and above it then uses
        // a transparent color; below Lollipop it uses the translucent window flag.
        val decorView = activity.window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }


    /**
     * 设置状态栏透明
     */
    fun setTranslucentStatusBar(window: Window?) {
        // Follows the same steps as the Activity overload, on the given Window.
        if (window == null) {
            return
        }
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    /**
     * The height of the status bar in pixels, from the platform's dimension.
     */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // getIdentifier returns 0 when no such resource exists, so the height is reported as 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Returns the same value as getStatusBarHeight.
     */
    fun statusBarHeight(): Int = getStatusBarHeight()

    /**
     * Dark status bar icons when [darkIcons] is true, light ones otherwise.
     */
    fun setStatusBarMode(activity: Activity?, darkIcons: Boolean) {
        // Uses the same two methods as applyStatusBarIcons, but the caller makes the choice.
        if (darkIcons) setDarkStatusBarIcons(activity) else setLightStatusBarIcons(activity)
    }

    fun setStatusBarColor(activity: Activity?, color: Int) {
        // Returns quietly when the activity or its window is null. Any color is accepted, and
        // FLAG_TRANSLUCENT_STATUS is left as it was.
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
