package com.lorvodex.xysocial.core.model

/** A platform's grant after a log-in: the access token and the user's id there. */
data class AuthToken(val token: String, val uid: String)
