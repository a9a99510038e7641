package app.share

import android.app.Activity

/**
 * Stand-in (stubs/README.md) for the social platforms' SDKs (WeChat, QQ), which no package registry
 * serves: the platforms' apps are taken as not installed, so an authorization ends in
 * onAuthUninstall.
 */
class ShareDispatcher private constructor() {

    fun authorize(activity: Activity, platform: SharePlatform, listener: ShareListener) {
        listener.onAuthStart(platform)
        listener.onAuthUninstall(platform)
    }

    companion object {
        private val instance = ShareDispatcher()

        @JvmStatic
        fun getInstance(): ShareDispatcher = instance
    }
}
