/*
 * A LinkMovementMethod for TextViews that fires ClickableSpan clicks but never shows the pressed
 * highlight or selection. On each down, move or up event it finds the span under the finger,
 * paints it with a transparent background and removes the selection; on up it also calls the
 * span's onClick. Touches that miss every span, and other actions such as cancel, are not
 * consumed.
 */
package app.ui.music

import android.graphics.Color
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 点击span时，去掉背景色
 */
object SpanLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // Null arguments, which the platform signature allows, are treated as unhandled touches.
        widget ?: return false
        buffer ?: return false
        event ?: return false
        val action = event.action
        if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            return false
        }
        var x: Int = event.x.toInt()
        var y: Int = event.y.toInt()
        // Converts view coordinates into layout coordinates: subtracting the padding and adding
        // the scroll offset makes the line and character lookup match the text the user touched.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout: Layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
        // A zero-length range at off returns the spans that cover that character; only the first
        // one found is used.
        val links = buffer.getSpans(off, off, ClickableSpan::class.java)
        if (links.isNotEmpty()) {
            when (action) {
                MotionEvent.ACTION_UP -> {
                    // The click fires only on ACTION_UP, so pressing and dragging on a link does
                    // not trigger it.
                    links[0].onClick(widget)
                    // A transparent background over the span's range, together with clearing the
                    // selection, hides the pressed-state highlight that LinkMovementMethod would
                    // otherwise show.
                    buffer.setSpan(
                        BackgroundColorSpan(Color.TRANSPARENT),
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Selection.removeSelection(buffer)
                }
                MotionEvent.ACTION_DOWN -> {
                    buffer.setSpan(
                        BackgroundColorSpan(Color.TRANSPARENT),
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Selection.removeSelection(buffer)

                }
                MotionEvent.ACTION_MOVE -> {
                    buffer.setSpan(
                        BackgroundColorSpan(Color.TRANSPARENT),
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    Selection.removeSelection(buffer)
                }
            }
            // Consuming the event keeps the touch sequence on this span so the later ACTION_UP is
            // delivered here.
            return true
        } else {
            // Touching outside any link clears a leftover selection and leaves the event to the
            // TextView.
            Selection.removeSelection(buffer)
        }
        return false
    }
}
