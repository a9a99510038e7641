package com.sina.weibo.sdk.auth

/** Stand-in (stubs/README.md) for the Weibo SDK's error of an authorization. */
class WbConnectErrorMessage(val errorCode: String?, val errorMessage: String?)
