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

    /**
     * Sends a text or a web page (a link, with its title and image) to the platform's app. The app
     * is not installed, so nothing is sent and the answer is false.
     */
    fun share(
        activity: Activity,
        platform: SharePlatform,
        title: String?,
        text: String,
        link: String?,
        image: String?
    ): Boolean = false

    companion object {
        private val instance = ShareDispatcher()

        @JvmStatic
        fun getInstance(): ShareDispatcher = instance
    }
}
