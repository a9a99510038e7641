package app.common.utils.device

import app.webview.BaseWebView
import com.lorvodex.utils.XYUtilsCenter
import xy.utils.device.BuildVersionCheck

object AppUtils {
    /**
     * The web engine's own user agent followed by this app's name and version, so pages can tell
     * they run inside the app.
     */
    fun getWebViewUserAgent(): String {
        val app = XYUtilsCenter.getApp()
        return BaseWebView.getUserAgentString(app) + " RedTop/" + BuildVersionCheck.getVersionName(app)
    }
}
