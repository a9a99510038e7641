/*
 * Tags an event builder as a click on the theme-capture target by setting its target type and
 * action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventThemeCaptureClick : ((SpiderTopModel.Event.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.theme_capture_target
        builder.action = SpiderTopModel.NormalizedAction.click
    }
}
