/*
 * When run, waits for the view's target rect through CapaGuideTips.observeTargetRect, then shows a
 * long-press-to-reorder tip with a sort animation, aligned with Gravity.TOP, and registers it with
 * CapaGuideTips.
 */
package app.capa.text.input

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import xy.utils.device.StringUtils
import app.widget.tips.TipView
import com.lorvodex.capa.lib.R

internal class SortTipRunnable(private val view: View) : Runnable {

    override fun run() {
        CapaGuideTips.observeTargetRect(view) { rect ->
            TipView(view.context).apply {
                setTipText(StringUtils.getString(R.string.capa_long_press_to_change_order))
                setAlignType(Gravity.TOP)
                // The 11 dp offset uses system density; at 2.75 it gives 30.25, which toInt
                // truncates to 30 px.
                show(rect, "anim/capa_gesture_sort_lottie.json",
                    offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0f, Resources.getSystem().displayMetrics).toInt())
            }.also { CapaGuideTips.trackLottieView(it) }
        }
    }
}
