package app.statusbar

import android.annotation.SuppressLint
import android.content.Context

/**
 * How one maker's Android (before Android 9 gave the cutout API) tells whether the screen has a
 * notch and how big it is: [getNotchHeight] gives { width, height } in px, or nothing.
 */
interface NotchAdapter {
    fun hasNotch(context: Context): Boolean

    fun getNotchHeight(context: Context): IntArray
}

private fun statusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

private fun androidDimen(context: Context, name: String): Int {
    val id = context.resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/** Calls a static method of a class the maker's system holds; null where there is none. */
private fun callStatic(className: String, method: String, vararg args: Any): Any? = try {
    val types = args.map { if (it is Int) Int::class.javaPrimitiveType!! else it.javaClass }.toTypedArray()
    Class.forName(className).getMethod(method, *types).invoke(null, *args)
} catch (e: ReflectiveOperationException) {
    null
} catch (e: RuntimeException) {
    null
}

/** Smartisan and LeEco: the notch is as high as the status bar. */
object GenericNotchAdapter : NotchAdapter {
    override fun hasNotch(context: Context): Boolean =
        callStatic("smartisanos.api.DisplayUtilsSmt", "isFeatureSupport", 0x1) == true

    override fun getNotchHeight(context: Context): IntArray =
        if (hasNotch(context)) intArrayOf(0, statusBarHeight(context)) else IntArray(0)
}

/** Huawei's HwNotchSizeUtil answers both questions. */
object HuaweiNotchAdapter : NotchAdapter {
    private const val UTIL = "com.huawei.android.util.HwNotchSizeUtil"

    override fun hasNotch(context: Context): Boolean = callStatic(UTIL, "hasNotchInScreen") == true

    override fun getNotchHeight(context: Context): IntArray = callStatic(UTIL, "getNotchSize") as? IntArray ?: IntArray(0)
}

/** Samsung names a built-in cutout in the framework's config; the notch is the status bar's height. */
object SamsungNotchAdapter : NotchAdapter {
    override fun hasNotch(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
        return id > 0 && context.resources.getString(id).isNotEmpty()
    }

    override fun getNotchHeight(context: Context): IntArray =
        if (hasNotch(context)) intArrayOf(0, statusBarHeight(context)) else IntArray(0)
}

/** MIUI sets the system property ro.miui.notch and gives the size as framework dimens. */
object MiuiNotchAdapter : NotchAdapter {
    @SuppressLint("PrivateApi")
    override fun hasNotch(context: Context): Boolean =
        callStatic("android.os.SystemProperties", "getInt", "ro.miui.notch", 0) == 1

    override fun getNotchHeight(context: Context): IntArray =
        if (hasNotch(context)) intArrayOf(androidDimen(context, "notch_width"), androidDimen(context, "notch_height")) else IntArray(0)
}

/** Vivo's FtFeature flag 0x20 is the notch, 100 by 27 dp. */
object VivoNotchAdapter : NotchAdapter {
    override fun hasNotch(context: Context): Boolean =
        callStatic("android.util.FtFeature", "isFeatureSupport", 0x20) == true

    override fun getNotchHeight(context: Context): IntArray {
        if (!hasNotch(context)) return IntArray(0)
        val density = context.resources.displayMetrics.density
        return intArrayOf((100 * density).toInt(), (27 * density).toInt())
    }
}

/** The OnePlus 6 always has a notch, as high as its status bar. */
object OnePlus6NotchAdapter : NotchAdapter {
    override fun hasNotch(context: Context): Boolean = true

    override fun getNotchHeight(context: Context): IntArray = intArrayOf(0, statusBarHeight(context))
}
