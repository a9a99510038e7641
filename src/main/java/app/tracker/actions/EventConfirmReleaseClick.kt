/*
 * Tags an event builder as a click on the confirm-release button by setting its target type and
 * action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventConfirmReleaseClick : ((SpiderTopModel.Event.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.confirm_release_button
        builder.action = SpiderTopModel.NormalizedAction.click
    }
}
