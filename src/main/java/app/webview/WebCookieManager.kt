/*
 * Sends cookie reads and writes to either the X5 engine's cookie manager or the platform one.
 * SamplingUtils.isX5Enabled() picks the engine again on each call. Both managers are fetched once,
 * when the object is first initialised.
 */
package app.webview

import android.webkit.CookieManager

object WebCookieManager {

    /**
     * If getInstance throws, this stays null for the object's lifetime, and platform-side calls
     * then do nothing.
     */
    private val xyCookieManager: CookieManager? = try {
        CookieManager.getInstance()
    } catch (e: Throwable) {
        null
    }
    private val xyX5CookieManager: com.tencent.smtt.sdk.CookieManager? = try {
        com.tencent.smtt.sdk.CookieManager.getInstance()
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns the empty string if the selected manager throws.
     */
    fun getCookie(url: String): String? {
        return try {
            if (SamplingUtils.isX5Enabled()) {
                xyX5CookieManager?.getCookie(url).toString()
            } else {
                xyCookieManager?.getCookie(url).toString()
            }
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Any Throwable here is swallowed, so the caller gets no sign of failure.
     */
    fun setAcceptCookie(accept: Boolean) {
        try {
            if (SamplingUtils.isX5Enabled()) {
                xyX5CookieManager?.setAcceptCookie(accept)
            } else {
                xyCookieManager?.setAcceptCookie(accept)
            }
        } catch (e: Throwable) {

        }
    }

    fun setCookie(url: String, value: String) {
        try {
            if (SamplingUtils.isX5Enabled()) {
                xyX5CookieManager?.setCookie(url, value)
            } else {
                xyCookieManager?.setCookie(url, value)
            }
        } catch (e: Throwable) {

        }
    }

}
