package app.webview.callback

import java.util.concurrent.ConcurrentHashMap

/**
 * The web view's feature switches (e.g. android_webview_hide_zoom_controls); a switch never set
 * reads as the caller's default.
 */
object BridgeRegistry {
    private val features = ConcurrentHashMap<String, Boolean>()

    fun setFeatureEnabled(key: String, enabled: Boolean) {
        features[key] = enabled
    }

    fun isFeatureEnabled(key: String, defaultValue: Boolean): Boolean = features[key] ?: defaultValue
}
