/*
 * Parses an HTML string into styled text and swaps each URLSpan for a UrlSpanWrapper that carries
 * the dialog type. It then puts that text into a TextView. setHtml calls toSpanned first, so links
 * are already wrapped when the view chooses its movement method.
 */
package app.privacy

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.ui.music.SpanLinkMovementMethod

@Suppress("DEPRECATION")
object HtmlLinkHelper {

    @JvmStatic
    fun toSpanned(html: String, dialogType: DialogType): Spanned? {
        // If parsing gives null, toSpanned returns null, and setHtml then shows empty text.
        val spanned = Html.fromHtml(html, null, null) ?: return null
        // When the parser already returns a SpannableStringBuilder, its spans are edited in place
        // instead of being copied.
        val builder: SpannableStringBuilder = if (spanned is SpannableStringBuilder) {
            spanned
        } else {
            SpannableStringBuilder(spanned)
        }
        // The span array is fetched before the loop, so removing spans from the same builder does
        // not change what is iterated.
        val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        if (spans != null && spans.isNotEmpty()) {
            for (span in spans) {
                val wrapper = UrlSpanWrapper(span, dialogType)
                builder.setSpan(
                    wrapper,
                    spanned.getSpanStart(span),
                    spanned.getSpanEnd(span),
                    spanned.getSpanFlags(span)
                )
                // Only the wrapper is left on that range, and it is the span type setHtml looks
                // for.
                builder.removeSpan(span)
            }
        }
        return builder
    }

    @JvmStatic
    fun setHtml(view: TextView?, html: String, dialogType: DialogType) {
        if (view == null) return
        val spanned = toSpanned(html, dialogType)
        if (spanned != null) {
            view.text = spanned
            // An existing LinkMovementMethod is kept. Otherwise, SpanLinkMovementMethod is set
            // only when wrapped links exist; for example, plain text with no anchors gets null.
            if (view.movementMethod == null || view.movementMethod !is LinkMovementMethod) {
                val spans = spanned.getSpans(0, spanned.length, UrlSpanWrapper::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    view.movementMethod = SpanLinkMovementMethod
                } else {
                    view.movementMethod = null
                }
            }
        } else {
            view.text = ""
        }
    }
}
