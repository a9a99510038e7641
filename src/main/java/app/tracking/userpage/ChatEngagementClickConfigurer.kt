/*
 * A stateless singleton that marks a tracking event as a click whose target is a chat engagement
 * notification.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal object ChatEngagementClickConfigurer : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.chat_engagement_notification_target)
        builder.setAction(SpiderTopModel.NormalizedAction.click)
    }
}
