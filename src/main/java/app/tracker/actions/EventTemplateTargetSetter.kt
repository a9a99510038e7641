/*
 * Tags an event builder as an add-to-note action on an image or video template target. Both fields
 * are set in one call.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventTemplateTargetSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.img_video_template)
        builder.setAction(SpiderTopModel.NormalizedAction.add_to_note)
    }
}
