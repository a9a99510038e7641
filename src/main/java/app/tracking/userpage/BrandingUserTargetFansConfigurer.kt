/*
 * A function object that writes the user's id, fans count and video count into a branding user
 * target builder each time it is invoked.
 */
package app.tracking.userpage

import app.entities2.UserInfo
import spider.data.platform.tracker.SpiderTopModel

internal class BrandingUserTargetFansConfigurer(
    private val user: UserInfo,
) : (SpiderTopModel.BrandingUserTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.BrandingUserTarget.Builder) {
        builder.setUserId(user.id)
        builder.setFansCount(user.fansCount)
        builder.setOwnNotesCount(user.videoCount)
    }
}
