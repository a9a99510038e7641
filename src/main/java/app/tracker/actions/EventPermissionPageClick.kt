/*
 * Stateless function object marking an event as a click on the permission page target; invoke and
 * configure do the same work, so either calling style gives one result.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Permission page target click → target_type `permission_page_target`, action `click`. */
object EventPermissionPageClick : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.permission_page_target
        builder.action = SpiderTopModel.NormalizedAction.click
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
