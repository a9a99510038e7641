package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets the target user on a branding builder; when isSelf is true, userId is ignored and the
 * builder stays unchanged.
 */
class SetBrandingUserId(
    private val isSelf: Boolean,
    private val userId: String,
) : (SpiderTopModel.BrandingUserTarget.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.BrandingUserTarget.Builder) {
        // The target user is only recorded when viewing someone else's page
        if (!isSelf) {
            builder.setUserId(userId)
        }
    }
}
