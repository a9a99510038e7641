/*
 * Gives ViewPager pages a cover-flow look: the centered page is full size and opaque, while
 * neighbours shrink to 90% scale, fade to 40% alpha and slide inward. transformPage caches the
 * page width and the padding-derived center offset on first use, shifts each position by that
 * offset, and picks translation, scale and alpha by which band the position falls in.
 */
package app.capa.switchmap

import android.view.View
import androidx.viewpager.widget.ViewPager

class CoverPageTransformer(private val viewPager: ViewPager) : ViewPager.PageTransformer {

    private var slideOffset = 0.0f
    private var viewWidth = 0.0f
    private var centerOffset = 0.0f
    private var coverWidth: Int = 0
    private val scaleMax = 1.0f
    private val scaleMin = 0.90f
    private val minAlpha = 0.4f

    override fun transformPage(view: View, position: Float) {
        // Cached once from the first page seen; with a 1000px page, slideOffset is 1000 * (2 - 1 -
        // 0.9) / 2 = 50px.
        if (viewWidth == 0.0f) {
            viewWidth = view.width.toFloat()
            slideOffset = viewWidth * (2.0f - scaleMax - scaleMin) / 2.0f
        }
        var position = position
        // Offset of the centered page caused by the pager's horizontal padding
        if (centerOffset == 0.0f) {
            val paddingLeft = viewPager.paddingLeft
            centerOffset = paddingLeft.toFloat() / (viewPager.measuredWidth - paddingLeft - viewPager.paddingRight)
        }
        // With 100px padding on each side of a 1000px pager, the offset is 100 / 800 = 0.125, so a
        // page at position 0.125 is treated as centered.
        position -= centerOffset
        if (position <= -1.0f) {
            view.translationX = slideOffset + coverWidth
            view.scaleX = scaleMin
            view.scaleY = scaleMin
            view.alpha = minAlpha
        } else if (position <= 1.0) {
            // Scale grows linearly toward the center: at 0 it is 0.9 + 0.1 = 1.0, and at ±0.5 it
            // is 0.95.
            val minus = (scaleMax - scaleMin) * Math.abs(1.0f - Math.abs(position))
            val offset = position * -slideOffset
            if (position <= -0.5) {
                view.translationX = offset + coverWidth * Math.abs(Math.abs(position) - 0.5f) / 0.5f
            } else if (position <= 0.0) {
                view.translationX = offset
            } else if (position >= 0.5) {
                view.translationX = offset - coverWidth * Math.abs(Math.abs(position) - 0.5f) / 0.5f
            } else if (position > 0.0) {
                view.translationX = offset
            }
            view.scaleX = scaleMin + minus
            view.scaleY = scaleMin + minus
            view.alpha = 1.0f
        } else {
            view.scaleX = scaleMin
            view.scaleY = scaleMin
            view.alpha = minAlpha
            view.translationX = -slideOffset - coverWidth
        }
    }

    fun resetView(view: View?) {
        view?.scaleX = scaleMin
        view?.scaleY = scaleMin
        view?.alpha = minAlpha
        view?.translationX = -slideOffset - coverWidth
    }
}
