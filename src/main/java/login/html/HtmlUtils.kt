/*
 * Turns an HTML string into styled text whose links are ClickableLinkSpan instead of URLSpan, and
 * puts that text into a TextView, turning on link clicks only when such spans exist.
 */
package login.html

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.login.span.ClickableLinkSpan
import app.ui.music.SpanLinkMovementMethod

object HtmlUtils {

    /**
     * Parses the html and replaces every [URLSpan] with a [ClickableLinkSpan] over the same range.
     */
    @JvmStatic
    fun htmlToSpanned(html: String): Spanned? {
        val spanned: Spanned? = Html.fromHtml(html, null, null)
        spanned ?: return null
        // A SpannableStringBuilder result is edited in place; any other Spanned is copied first.
        val spanBuilder = spanned as? SpannableStringBuilder ?: SpannableStringBuilder(spanned)
        val length = spanned.length
        // Spans are gathered into a list before editing, so newly added spans are not iterated.
        val urlSpanList: MutableList<URLSpan> =
            spanned.getSpans(0, length, URLSpan::class.java).toMutableList()
        if (urlSpanList.isNotEmpty()) {
            urlSpanList.forEach {
                spanBuilder.setSpan(
                    ClickableLinkSpan(it),
                    spanned.getSpanStart(it),
                    spanned.getSpanEnd(it),
                    spanned.getSpanFlags(it)
                )
                // Removal comes after setSpan because start, end and flags are read from the
                // still-attached URLSpan.
                spanBuilder.removeSpan(it)
            }
        }
        return spanBuilder
    }

    @JvmStatic
    fun setHtmlText(view: TextView?, html: String) {
        view ?: return
        htmlToSpanned(html)?.let {
            view.text = it
            // An existing LinkMovementMethod is left alone; otherwise one is set only when
            // clickable spans exist.
            if (view.movementMethod !is LinkMovementMethod) {
                if (it.getSpans(0, it.length, ClickableLinkSpan::class.java).isNotEmpty()) {
                    view.movementMethod = SpanLinkMovementMethod.instance
                } else {
                    view.movementMethod = null
                }
            }
        }?: run { view.text = "" }
    }

}
