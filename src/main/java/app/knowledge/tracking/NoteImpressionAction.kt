/*
 * Marks a tracker event as an impression of a note by setting the note target type and the
 * impression action on the builder.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object NoteImpressionAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note
        builder.action = SpiderTopModel.NormalizedAction.impression
    }
}
