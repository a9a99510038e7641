package xy.utils.device

/**
 * Pixel sizes from dp values.
 */
object DimenUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = DisplayUtils.dpToPx(dp)

    @JvmStatic
    fun exactlyDp(dp: Float): Int = DisplayUtils.dpToPx(dp)
    @JvmStatic
    fun dpToPx(dp: Float): Int = DisplayUtils.dpToPx(dp)

    @JvmStatic
    fun getStatusBarHeight(): Int = DisplayUtils.getStatusBarHeight(com.lorvodex.utils.XYUtilsCenter.getApp())
}
