package com.sina.weibo.sdk.auth.sso

import android.app.Activity
import android.content.Intent
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage

/**
 * Stand-in (stubs/README.md) for the Weibo SDK's log-in handler, which no package registry serves:
 * the Weibo app is taken as not installed, so an authorization fails at once; a result the
 * activity forwards afterwards is a cancel of the one still waiting.
 */
class SsoHandler(private val activity: Activity) {

    private var pending: WbAuthListener? = null

    fun authorize(listener: WbAuthListener) {
        pending = listener
        listener.onFailure(WbConnectErrorMessage("uninstalled", "weibo app not installed"))
    }

    fun authorizeCallBack(requestCode: Int, resultCode: Int, data: Intent?) {
        val listener = pending ?: return
        pending = null
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.cancel()
        }
    }
}
