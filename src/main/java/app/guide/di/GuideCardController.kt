/*
 * Sizes and places the guide card inside IndexGuideView from a position and size, and exposes the
 * view's touch-down events as a stream.
 */
package app.guide.di

import android.view.MotionEvent
import android.widget.RelativeLayout
import app.core.controller.ViewWrapper
import app.time.StatusBarUtils
import com.telnono.index.guide.IndexGuideView
import com.jakewharton.rxbinding3.view.touches
import io.reactivex.Observable
import kotlinx.android.synthetic.main.index_click_guide_layout.view.guideCard

class GuideCardController(view: IndexGuideView) : ViewWrapper<IndexGuideView>(view) {

    fun updateLayout(local: Pair<Int, Int>, guideSize: Pair<Int, Int>) {
        view.apply {
            val card = guideCard
            val cardView = (guideCard.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                width = guideSize.first
                height = guideSize.second

                // Offsets the top by the status bar height; for y 200 and a 60 px bar, topMargin
                // is 260.
                topMargin = local.second + StatusBarUtils.getStatusBarHeight()
                marginStart = local.first
            }
            card.layoutParams = cardView
        }

    }

    fun touchEvents(): Observable<MotionEvent> {
        // Only ACTION_DOWN events are emitted and consumed.
        return view.touches { it.action == MotionEvent.ACTION_DOWN }
    }
}
