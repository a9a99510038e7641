package app.share

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.content.pm.PackageManager
import android.provider.Settings
import app.share.account.ShareAccount
import app.social.core.share.ShareWebContent
import app.social.core.share.ShareWebpage
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in (stubs/README.md) for the social platforms' SDKs (WeChat, QQ), which no package registry
 * serves: the SDK of a platform answers only once the app has registered its app id with it. An
 * authorization ends in onAuthUninstall unless the platform's app is installed; with it installed,
 * the user of this device is authorized: their ids are digests of the device's id (the open id also
 * of the app id), the same on every authorization.
 * A share handed to [dispatch] or [share] is kept in [dispatched] (what the app asked to share, and
 * to which platform); one handed to [dispatch] is then answered on the main thread, as a platform app
 * answers once it is back: started, then failed, as no platform app here takes a share.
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
        val pkg = PACKAGES[platform]
        if (pkg == null || !installed(activity, pkg)) {
            listener.onAuthUninstall(platform)
            return
        }
        val device = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        listener.onAuthSuccess(platform, ShareAccount(digest("$pkg:$device"), digest("${appIds[platform]}:$device")))
    }

    private fun installed(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun digest(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).take(14).joinToString("") { "%02x".format(it) }

    /**
     * Sends a text or a web page (a link, with its title and image) to the platform's app. It is
     * kept in [dispatched] as a text or a link share; the app is not installed, so nothing is sent
     * and the answer is false.
     */
    fun share(
        activity: Activity,
        platform: SharePlatform,
        title: String?,
        text: String,
        link: String?,
        image: String?
    ): Boolean {
        val content = ShareContent(if (link == null) ShareType.TYPE_TEXT else ShareType.TYPE_LINK)
        content.webContent = ShareWebContent().also { web ->
            web.title = title
            web.handler = ShareWebpage().also {
                it.description = text
                it.link = link
                it.image = image
            }
        }
        dispatched.add(platform to content)
        return false
    }

    /** Told how a share handed to [dispatch] goes. */
    interface Callback {
        fun onShareStart(platform: SharePlatform)
        fun onShareSuccess(platform: SharePlatform)
        fun onShareCancel(platform: SharePlatform)
        fun onShareError(platform: SharePlatform, message: String?)
    }

    companion object {
        /** The platforms' apps that sign their users in, by their package names. */
        private val PACKAGES = mapOf(SharePlatform.WEIXIN to "com.tencent.mm", SharePlatform.QQ to "com.tencent.mobileqq")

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
