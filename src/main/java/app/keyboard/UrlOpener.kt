package app.keyboard

import android.net.Uri

object UrlOpener {
    /**
     * @param url 目标URL地址
     */
    fun openUrl(url: String, call: Any? = null) {
        // The URL is parsed before dispatch; call is passed through unchanged.
        l.k.h.b.a.d_2.b().R(l.k.l.u.d_2.b(Uri.parse(url)), call)
    }
}
