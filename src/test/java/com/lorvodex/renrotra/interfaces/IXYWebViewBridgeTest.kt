/*
 * Checks that XhsWebViewBridge answers a refused call from a page with a JavaScript callback
 * carrying code -1 and a reason. The bridge is attached to a WebView in a blank activity. dispatch
 * receives a share method, the argument text and the callback name cb. After the main looper is
 * idled, the last script the WebView evaluated is compared as text. switchOn sets
 * BridgeConfig.enabled back to true after the test, because the flag outlives the test.
 */
package com.lorvodex.renrotra.interfaces

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import app.bridge.BridgeConfig
import com.lorvodex.top.webview.XhsWebViewBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bridge refuses a page's call while the bridge is switched off, or when its arguments are not JSON. */
@RunWith(RobolectricTestRunner::class)
class IXYWebViewBridgeTest {

    @After
    fun switchOn() {
        BridgeConfig.enabled = true
    }

    @Test
    fun refusedCallsAreAnsweredWithAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = WebView(activity)
        val bridge = XhsWebViewBridge()
        bridge.activityCreate(activity, page, null)

        // Malformed JSON is refused with params error while the bridge is still switched on.
        bridge.dispatch("shareToWechatSession", "{not json", "cb")
        // Idled so that an answer posted to the main thread is evaluated before
        // lastEvaluatedJavascript is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "if(typeof window.cb === 'function'){window.cb({\"code\":-1,\"message\":\"params error\"})}",
            shadowOf(page).lastEvaluatedJavascript
        )

        BridgeConfig.enabled = false
        // Valid JSON is refused once the switch is off, so this refusal comes from the switch and
        // not from the arguments.
        bridge.dispatch("shareToWechatSession", "{}", "cb")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "if(typeof window.cb === 'function'){window.cb({\"code\":-1,\"message\":\"bridge disabled\"})}",
            shadowOf(page).lastEvaluatedJavascript
        )
    }
}
