package com.sina.weibo.sdk.auth

/** Stand-in (stubs/README.md) for the Weibo SDK's access token: the token and the user's id. */
class Oauth2AccessToken(val token: String?, val uid: String?)
