/*
 * Marks a tracker event as a click on a note by setting the note target type and the click action
 * on the builder.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object NoteClickAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note
        builder.action = SpiderTopModel.NormalizedAction.click
    }
}
