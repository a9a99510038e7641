/*
 * A singleton function on an Event builder that sets the target type to the permission page value
 * before setting the action; it returns nothing.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventTargetPermissionPageImpressionAction : (SpiderTopModel.Event.Builder) -> Unit {

    /**
     * target 设置为“permission_page_target”，action 值设置为impression
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.permission_page_target)
        builder.setAction(SpiderTopModel.NormalizedAction.impression)
    }
}
