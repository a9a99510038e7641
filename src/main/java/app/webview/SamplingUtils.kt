package app.webview

import com.tencent.smtt.sdk.QbSdk

/**
 * Which engine the web views use: the X5 (TBS) engine once its core is loaded in this process,
 * else the platform WebView.
 */
object SamplingUtils {
    @JvmStatic
    fun isTbsEnabled(): Boolean = try {
        QbSdk.isTbsCoreInited()
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun isX5Enabled(): Boolean = isTbsEnabled()
}
