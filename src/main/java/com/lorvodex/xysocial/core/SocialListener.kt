package com.lorvodex.xysocial.core

import com.lorvodex.xysocial.core.model.AuthToken

/** Told how a log-in through a social platform goes. */
interface SocialListener {
    fun onAuthSuccess(platform: Platform, token: AuthToken)
    fun onAuthError(platform: Platform, errorCode: String?, errorMessage: String?)
    fun onAuthCancel(platform: Platform)
}
