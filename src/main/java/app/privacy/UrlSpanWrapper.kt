package app.privacy

import android.content.Intent
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lorvodex.top.privacypolicy.WebPrivacyActivity

/**
 * A link in a privacy dialog's text: opens the linked policy page in WebPrivacyActivity instead of
 * leaving the app.
 */
class UrlSpanWrapper(private val span: URLSpan, val dialogType: DialogType) : ClickableSpan() {

    override fun onClick(widget: View) {
        widget.context.startActivity(
            Intent(widget.context, WebPrivacyActivity::class.java)
                .putExtra(WebPrivacyActivity.EXTRA_URL, span.url)
        )
    }
}

/**
 * Shows the html text in this view with its links opening in WebPrivacyActivity.
 */
fun android.widget.TextView.bindHtmlContent(html: String, dialogType: DialogType) {
    HtmlLinkHelper.setHtml(this, html, dialogType)
}
