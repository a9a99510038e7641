/*
 * Sets the WebView bridge providers in FeatureConfig, subscribes the share, video and page plugin
 * methods, and then registers ActivityTracker with the application. The providers are lambdas, so
 * a bridge is built only when FeatureConfig asks for one.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask as Initializer
import app.webview.callback.BridgeConfig.BridgeConfigBuilder
import app.webview.callback.FeatureConfig
import com.lorvodex.top.webview.WebViewBridgeV2
import com.lorvodex.top.webview.XhsWebViewBridge
import com.lorvodex.top.webview.XhsWebViewHorizonPluginMethod
import app.horizon.ActivityTracker
import com.lorvodex.top.webview.media.XYVideoHorizonPluginMethod
import com.lorvodex.top.webview.share.XYShareHorizonPluginMethod

class WebViewInitializer : Initializer() {

    override fun init(app: Application) {
        FeatureConfig.configure(
            BridgeConfigBuilder()
                .setBridgeProvider { XhsWebViewBridge() }
                .setBridgeV2Provider { WebViewBridgeV2() }
                .build()
        )

        XYShareHorizonPluginMethod().addSubscriber()
        XYVideoHorizonPluginMethod().addSubscriber()
        // The pages' own methods (closeWindow, getUserInfo ...) act on the screen last resumed.
        XhsWebViewHorizonPluginMethod().addSubscriber()
        // Registration comes last, after all three plugin subscribers are added.
        ActivityTracker.instance.register(app)
    }
}
