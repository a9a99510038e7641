/*
 * Maps each sharing platform to a share-handler class name and a login-handler class name, and
 * creates handlers by reflection with the Activity as the only constructor argument. Handler
 * classes load only when a create method runs, so a mapped class missing from the build fails at
 * that call.
 */
package app.share.switchmap

import android.app.Activity
import app.share.SharePlatform

class SocialHandlerFactory {

    companion object {

        private val shareMap = mutableMapOf<SharePlatform, String>().apply {
            put(SharePlatform.WEIBO, "com.lorvodex.xysocial.weibo.WeiboShareHandler")
            put(SharePlatform.QQ, "com.lorvodex.xysocial.qq.QQShareHandler")
            // QQ and QZONE map to one class, whose constructor gets only the Activity, not the
            // platform.
            put(SharePlatform.QZONE, "com.lorvodex.xysocial.qq.QQShareHandler")
            put(SharePlatform.WEIXIN, "com.lorvodex.xysocial.weixin.WeixinShareHandler")
            put(SharePlatform.WEIXIN_TIMELINE, "com.lorvodex.xysocial.weixin.WeixinShareHandler")
            put(SharePlatform.WEWORK, "com.lorvodex.xysocial.wework.WeWorkShareHandler")
        }

        /**
         * TWITTER, GOOGLE and FACEBOOK have login entries but no share entry.
         */
        private val loginMap = mutableMapOf<SharePlatform, String>().apply {
            put(SharePlatform.WEIBO, "com.lorvodex.xysocial.weibo.WeiboSsoHandler")
            put(SharePlatform.QQ, "com.lorvodex.xysocial.qq.QQSsoHandler")
            put(SharePlatform.WEIXIN, "com.lorvodex.xysocial.weixin.WeixinSsoHandler")
            put(SharePlatform.TWITTER, "com.lorvodex.xysocial.twitter.TwitterSsoHandler")
            put(SharePlatform.GOOGLE, "com.lorvodex.xysocial.google.GoogleSsoHandler")
            put(SharePlatform.FACEBOOK, "com.lorvodex.xysocial.facebook.FacebookSsoHandler")
        }
    }

    // Handlers are instantiated by reflection from their class names
    fun createShareHandler(activity: Activity, platform: SharePlatform): ShareHandler {
        val mClazz = Class.forName(shareMap[platform] ?: "")
        // Finds only a public constructor whose sole parameter is Activity; otherwise
        // NoSuchMethodException is thrown.
        val constructor = mClazz.getConstructor(Activity::class.java)
        constructor.isAccessible = true
        // The cast throws ClassCastException if the loaded class does not implement ShareHandler.
        return constructor.newInstance(activity) as ShareHandler
    }

    fun createSsoHandler(activity: Activity, platform: SharePlatform): SsoHandler {
        val lClazz = Class.forName(loginMap[platform] ?: "")
        val constructor = lClazz.getConstructor(Activity::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(activity) as SsoHandler
    }
}
