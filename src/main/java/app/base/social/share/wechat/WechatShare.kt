package app.base.social.share.wechat

import android.app.Activity
import app.share.ShareDispatcher
import app.share.SharePlatform

/**
 * Hands a text or a web page to WeChat, to a chat or to the moments as the content's platform says.
 */
object WechatShare {

    fun showText(activity: Activity, content: TextShareContent): Boolean =
        ShareDispatcher.getInstance().share(activity, platformOf(content), null, content.content, null, null)

    fun showLink(activity: Activity, content: LinkShareContent): Boolean =
        ShareDispatcher.getInstance().share(
            activity, platformOf(content), content.title, content.content, content.link, content.image
        )

    private fun platformOf(content: ShareContent) =
        if (content.platform == SharePlatforms.TIMELINE) SharePlatform.WEIXIN_TIMELINE else SharePlatform.WEIXIN
}
