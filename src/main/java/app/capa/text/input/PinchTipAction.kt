/*
 * Shows a pinch-to-zoom guide tip at a given rect when invoked as a (Rect) -> Unit callback,
 * aligned with Gravity.TOP, then registers the tip with CapaGuideTips for tracking.
 */
package app.capa.text.input

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import xy.utils.device.StringUtils
import app.widget.tips.TipView
import com.lorvodex.capa.lib.R

internal class PinchTipAction(private val view: View) : (Rect) -> Unit {

    override fun invoke(rect: Rect) = showPinchTip(rect)

    private fun showPinchTip(rect: Rect) {
        TipView(view.context).apply {
            setTipText(StringUtils.getString(R.string.capa_use_two_figure_zoom))
            setAlignType(Gravity.TOP)
            // The 22 dp offset is converted with system display metrics, not the view's context;
            // at density 2.0 it becomes 44 px, truncated by toInt.
            show(rect, "anim/capa_gesture_pinch_lottie.json",
                offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, Resources.getSystem().displayMetrics).toInt())
        }.also { CapaGuideTips.trackLottieView(it) }
    }
}
