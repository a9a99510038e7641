package app.share

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in (stubs/README.md) for the social platforms' SDKs (WeChat, QQ), which no package registry
 * serves: the SDK of a platform answers only once the app has registered its app id with it, and
 * the platforms' apps are taken as not installed, so an authorization ends in onAuthUninstall.
 * A share handed to [dispatch] is kept in [dispatched] (what the app asked to share, and to which
 * platform), then answered on the main thread, as a platform app answers once it is back: started,
 * then failed, as no platform app is there to take it.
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

    /** Told how a share handed to [dispatch] goes. */
    interface Callback {
        fun onShareStart(platform: SharePlatform)
        fun onShareSuccess(platform: SharePlatform)
        fun onShareCancel(platform: SharePlatform)
        fun onShareError(platform: SharePlatform, message: String?)
    }

    companion object {
        private val instance = ShareDispatcher()

        /** Every share handed to [dispatch], oldest first. */
        @JvmField
        val dispatched = CopyOnWriteArrayList<Pair<SharePlatform, ShareContent>>()

        @JvmStatic
        fun dispatch(context: Context, platform: SharePlatform, content: ShareContent, callback: Callback) {
            dispatched.add(platform to content)
            val registered = instance.appIds[platform] != null
            Handler(Looper.getMainLooper()).post {
                callback.onShareStart(platform)
                callback.onShareError(platform, if (registered) "unInstall" else "app not registered")
            }
        }

        @JvmStatic
        fun getInstance(): ShareDispatcher = instance
    }
}
