package com.sina.weibo.sdk.auth

/** Stand-in (stubs/README.md) for the Weibo SDK's answer to an authorization. */
interface WbAuthListener {
    fun onSuccess(token: Oauth2AccessToken?)
    fun cancel()
    fun onFailure(wbConnectErrorMessage: WbConnectErrorMessage?)
}
