package xy.utils.device

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Screen sizes and dp conversions from the display's metrics, and posting to the main thread.
 */
object DisplayUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val metrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)).roundToInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun pxToDp(px: Int): Int = (px / metrics.density).roundToInt()

    @JvmStatic
    fun getDimensionPixelSize(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun toPixel(context: Context, dimenRes: Int): Int = getDimensionPixelSize(context, dimenRes)

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = getDisplayMetrics(context).widthPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = getDisplayMetrics(context).heightPixels

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getDisplayHeight(): Int = getScreenHeight()

    /**
     * The longer side of the screen.
     */
    @JvmStatic
    fun screenSize(): Int = max(getScreenWidth(), getScreenHeight())

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun measureTextWidth(text: String?, typeface: Typeface?, textSize: Float): Float {
        val paint = Paint()
        paint.typeface = typeface
        paint.textSize = textSize
        return paint.measureText(text ?: "")
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * Runs at once on the main thread, or posts the runnable there from any other thread.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else post(runnable)
    }
}
