package app.webview.callback

import com.lorvodex.renrotra.interfaces.IXYWebViewBridge

/**
 * The bridge configuration the start sets (WebViewInitializer); web views take their bridges from
 * it.
 */
object FeatureConfig {
    private var config: BridgeConfig? = null

    fun configure(bridgeConfig: BridgeConfig) {
        config = bridgeConfig
    }

    fun current(): BridgeConfig? = config

    fun defaultBridge(): IXYWebViewBridge = requireConfig().bridgeProvider()

    fun v3Bridge(): IXYWebViewBridge = requireConfig().bridgeV2Provider()

    private fun requireConfig(): BridgeConfig = checkNotNull(config) { "FeatureConfig.configure was not called" }
}
