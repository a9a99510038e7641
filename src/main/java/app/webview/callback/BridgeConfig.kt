package app.webview.callback

import app.log2.AppLog
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge

/**
 * Which bridges a new web view gets: each provider builds a fresh bridge per web view.
 */
class BridgeConfig private constructor(
    val bridgeProvider: () -> IXYWebViewBridge,
    val bridgeV2Provider: () -> IXYWebViewBridge,
) {
    /** Logs that a web page's screen was closed, with the link it opened. */
    fun reportDestroy(url: String, tag: String) {
        AppLog.debugApp(tag, "web page closed: $url")
    }

    class BridgeConfigBuilder {
        private var bridgeProvider: (() -> IXYWebViewBridge)? = null
        private var bridgeV2Provider: (() -> IXYWebViewBridge)? = null

        fun setBridgeProvider(provider: () -> IXYWebViewBridge) = apply { bridgeProvider = provider }

        fun setBridgeV2Provider(provider: () -> IXYWebViewBridge) = apply { bridgeV2Provider = provider }

        fun build(): BridgeConfig = BridgeConfig(
            checkNotNull(bridgeProvider) { "bridge provider not set" },
            checkNotNull(bridgeV2Provider) { "bridge V2 provider not set" },
        )
    }
}
