/*
 * Platform codes a ShareContent carries; WechatShare sends only TIMELINE to the moments, any other
 * code to a chat.
 */
package app.base.social.share.wechat

import androidx.annotation.IntDef

/**
 * Where in WeChat a share goes.
 */
object SharePlatforms {
    const val SESSION = 0
    const val TIMELINE = 1
    const val MINI_PROGRAM = 2

    @IntDef(SESSION, TIMELINE, MINI_PROGRAM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Platform
}
