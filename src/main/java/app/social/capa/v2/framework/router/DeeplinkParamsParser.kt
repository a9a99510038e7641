package app.social.capa.v2.framework.router

import android.net.Uri
import android.os.Bundle

/**
 * Copies the query parameters of the bundle's link ("key_raw_url") into the bundle, so a link's
 * note_id, user_id ... read like extras; extras the bundle already holds are kept.
 */
object DeeplinkParamsParser {

    fun parse(bundle: Bundle) {
        val rawUrl = bundle.getString("key_raw_url") ?: return
        val uri = Uri.parse(rawUrl)
        if (uri.isOpaque) return
        for (name in uri.queryParameterNames) {
            if (!bundle.containsKey(name)) {
                bundle.putString(name, uri.getQueryParameter(name))
            }
        }
    }
}
