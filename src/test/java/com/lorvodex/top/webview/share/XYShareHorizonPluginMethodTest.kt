package com.lorvodex.top.webview.share

import android.app.Activity
import app.core.horizon.callback.ArgModel
import app.horizon.dispatch.DispatchAction
import app.subscribe.callback.PluginResponse
import app.subscribe.callback.ResultCallback
import com.lorvodex.bridgecore.XYHorizonInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A page's share call through the horizon dispatcher: the share plugin builds the content from
 * the page's arguments and answers the page with what the platform did with it (here nothing is
 * sent); a content type it cannot hand over, or no activity to share from, is refused.
 */
@RunWith(RobolectricTestRunner::class)
class XYShareHorizonPluginMethodTest {

    private val answers = mutableListOf<String>()

    private fun call(method: String, params: Map<String, Any?>?) {
        val callback = object : ResultCallback {
            override fun onResult(result: PluginResponse) {
                answers += "${result.code()} ${result.message()}"
            }
        }
        XYHorizonInstance.mHorizonDispatcher.dispatch(DispatchAction(ArgModel(method, params, callback)))
    }

    @Test
    fun pageSharesToWechatThroughThePlugin() {
        XYShareHorizonPluginMethod().addSubscriber()
        val deadline = System.currentTimeMillis() + 10_000
        while (!XYHorizonInstance.methodMapping.containsKey("shareToWechatTimelineASync") &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(20)
        }
        synchronized(XYHorizonInstance.mSync) {} // the plugin maps its methods and registers their handlers under this lock: wait till it is done

        call("shareToWechatSession", mapOf("contentType" to "text", "content" to "hello"))
        Robolectric.buildActivity(Activity::class.java).setup()
        call("shareToWechatSession", mapOf("contentType" to "text", "content" to "hello"))
        call("shareToWechatTimeline", mapOf("contentType" to "link", "title" to "t", "link" to "https://a.b"))
        call("shareToWechatTimeline", mapOf("contentType" to "video"))
        call("shareToWechatTimeline", null)
        call("shareToWechatSession", mapOf("contentType" to "image", "image" to "https://a.b/c.png"))
        call("shareToWechatSession", mapOf("contentType" to "emoji", "base64Image" to "AAAA"))
        call("shareToWechatSession", mapOf("contentType" to "miniProgram", "path" to "pages/a"))

        assertEquals(
            listOf("-1 activity is null", "-1 share failed", "-1 share failed", "-1 not support", "-1 not support",
                "-1 not support", "-1 not support", "-1 not support"),
            answers
        )
    }
}
