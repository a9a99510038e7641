/*
 * A function object that sets the user id, fans count and own notes count on a branding user
 * target builder, all read from the held user.
 */
package app.tracking.userpage

import app.entities2.UserInfo
import spider.data.platform.tracker.SpiderTopModel

internal class BrandingUserTargetUserIdConfigurer(
    private val user: UserInfo,
) : (SpiderTopModel.BrandingUserTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.BrandingUserTarget.Builder) {
        builder.setUserId(user.id)
        builder.setFansCount(user.fansCount)
        builder.setOwnNotesCount(user.videoCount)
    }
}
