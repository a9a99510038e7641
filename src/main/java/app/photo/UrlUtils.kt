package app.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.utils.core.XYUriUtils

/**
 * Links of the in-app browser: the page a redtop://webview or http(s) link asks for, the
 * transition it names, and which links the web view loads itself.
 */
object UrlUtils {

    // The link the browser last opened; its "transition" parameter picks the screen's animation.
    private var currentLink = ""

    /**
     * The page to load: an http(s) link as it is, a redtop://webview link's "link" parameter.
     */
    fun extractLink(intent: Intent): String {
        val raw = intent.getStringExtra(UrlConstants.RAW_URL_KEY) ?: intent.dataString ?: ""
        val uri = Uri.parse(raw)
        currentLink = if (uri.scheme == UrlConstants.HTTP_SCHEME || uri.scheme == UrlConstants.HTTPS_SCHEME) {
            raw
        } else {
            uri.getQueryParameter("link") ?: ""
        }
        return currentLink
    }

    fun getTransition(): String = Uri.parse(currentLink).getQueryParameter("transition") ?: ""

    /**
     * http(s) pages load in the web view; any other link is opened, the app's own by its router,
     * others by the app that handles them, and the web view does not load it.
     */
    fun canLoadInWebView(url: String, context: Context): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == UrlConstants.HTTP_SCHEME || uri.scheme == UrlConstants.HTTPS_SCHEME) {
            return true
        }
        if (uri.scheme == UrlConstants.REDTOP) {
            Routers.build(uri).open(context)
        } else {
            XYUriUtils.openUri(context, uri)
        }
        return false
    }

    fun openUrl(context: Context, url: String) {
        Routers.build(url).open(context)
    }
}
