package app.share

import android.app.Activity
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in (stubs/README.md) for the social platforms' SDKs (WeChat, QQ), which no package registry
 * serves: the SDK of a platform answers only once the app has registered its app id with it, and
 * the platforms' apps are taken as not installed, so an authorization ends in onAuthUninstall.
 */
class ShareDispatcher private constructor() {

    private val appIds = ConcurrentHashMap<SharePlatform, String>()

    fun registerApp(context: Context, platform: SharePlatform, appId: String) {
        appIds[platform] = appId
    }

    fun authorize(activity: Activity, platform: SharePlatform, listener: ShareListener) {
        listener.onAuthStart(platform)
        if (appIds[platform] == null) {
            listener.onAuthFailure(platform, null, "app not registered")
            return
        }
        listener.onAuthUninstall(platform)
    }

    companion object {
        private val instance = ShareDispatcher()

        @JvmStatic
        fun getInstance(): ShareDispatcher = instance
    }
}
