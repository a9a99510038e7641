package app.share

import app.share.account.ShareAccount

/**
 * Told how an authorization with a social platform (log in with WeChat, QQ ...) goes.
 */
interface ShareListener {
    fun onAuthStart(platform: SharePlatform)

    fun onAuthCancel(platform: SharePlatform)

    /** The platform's app is not installed on the device. */
    fun onAuthUninstall(platform: SharePlatform) {}

    fun onAuthSuccess(platform: SharePlatform, account: ShareAccount)

    fun onAuthFailure(platform: SharePlatform, errCode: String?, errMsg: String?)
}
