/*
 * Connects the Weibo SDK's SSO sign-in to the shared social listener. login starts authorize with
 * a WbAuthListener. The host then forwards its activity result through onActivityResult, and the
 * SDK calls one of the listener's callbacks. Each callback reports to mListener, tagged
 * Platform.WEIBO, as success, cancel or error.
 */
package com.lorvodex.xysocial.weibo

import android.app.Activity
import android.content.Intent
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.lorvodex.xysocial.core.Platform
import com.lorvodex.xysocial.core.SocialListener
import com.lorvodex.xysocial.core.model.AuthToken
import com.lorvodex.xysocial.core.handler.XYSsoHandler

class WeiboSsoHandler : XYSsoHandler {

    private var ssoHandler: SsoHandler?

    constructor(activity: Activity) {
        ssoHandler = SsoHandler(activity)
    }

    override fun login() {
        ssoHandler?.authorize(object : WbAuthListener {
            override fun onSuccess(token: Oauth2AccessToken?) {
                // A missing token object, access token or uid is reported as an error with null
                // code and message, so AuthToken is only built with both values present.
                if(token == null || token.token == null || token.uid == null){
                    mListener.onAuthError(Platform.WEIBO, null,null)
                }else{
                    val listener: SocialListener = mListener
                    listener.onAuthSuccess(Platform.WEIBO, AuthToken(token.token, token.uid))
                }
            }

            override fun cancel() {
                mListener.onAuthCancel(Platform.WEIBO)
            }

            override fun onFailure(wbConnectErrorMessage: WbConnectErrorMessage?) {
                // A null error object still reports an error, with code and message left null.
                if(wbConnectErrorMessage != null){
                    mListener.onAuthError(Platform.WEIBO, wbConnectErrorMessage.errorCode,wbConnectErrorMessage.errorMessage)
                }else{
                    mListener.onAuthError(Platform.WEIBO, null,null)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This passes the host's result to the SDK, which then reaches the listener registered in
        // login.
        ssoHandler?.authorizeCallBack(requestCode, resultCode, data)
    }

    override fun isInstall(): Boolean {
        // Always true; no check of the device is made.
        return true
    }
}
