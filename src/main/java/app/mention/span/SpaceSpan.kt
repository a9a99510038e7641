package app.mention.span

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * Adds the given height in pixels below the line that holds the span (HashtagSpanHelper's
 * paragraph spacer).
 */
class SpaceSpan(private val height: Int) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        fm.descent += height
        fm.bottom += height
    }
}
