/*
 * A stateless singleton that labels an event as an unfollow action on a user displayed in the user
 * page.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal object UnfollowUserConfigurer : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.unfollow)
        builder.setTargetDisplayType(SpiderTopModel.TargetDisplayType.user_in_user_page)
    }
}
