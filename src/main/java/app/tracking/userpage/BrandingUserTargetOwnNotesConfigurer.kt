/*
 * A function object that fills a branding user target builder with the user's id and fans count,
 * and takes the own notes count from videoCount.
 */
package app.tracking.userpage

import app.entities2.UserInfo
import spider.data.platform.tracker.SpiderTopModel

internal class BrandingUserTargetOwnNotesConfigurer(
    private val user: UserInfo,
) : (SpiderTopModel.BrandingUserTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.BrandingUserTarget.Builder) {
        builder.setUserId(user.id)
        builder.setFansCount(user.fansCount)
        builder.setOwnNotesCount(user.videoCount)
    }
}
