/*
 * Tags an event builder as the end of a permission page by setting its target type and action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventPermissionPageEnd : ((SpiderTopModel.Event.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.permission_page_target
        builder.action = SpiderTopModel.NormalizedAction.page_end
    }
}
