/*
 * When run, waits for the view's target rect through CapaGuideTips.observeTargetRect, then shows
 * the pinch-to-zoom tip with its animation and registers it for tracking.
 */
package app.capa.text.input

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import xy.utils.device.StringUtils
import app.widget.tips.TipView
import com.lorvodex.capa.lib.R

internal class PinchTipRunnable(private val view: View) : Runnable {

    override fun run() {
        CapaGuideTips.observeTargetRect(view) { rect ->
            TipView(view.context).apply {
                setTipText(StringUtils.getString(R.string.capa_use_two_figure_zoom))
                // No alignment type is set here, and the offset is 25 dp; at density 3.0 that
                // gives 75 px.
                show(rect, "anim/capa_gesture_pinch_lottie.json",
                    offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, Resources.getSystem().displayMetrics).toInt())
            }.also { CapaGuideTips.trackLottieView(it) }
        }
    }
}
