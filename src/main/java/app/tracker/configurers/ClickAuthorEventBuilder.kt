/*
 * Configures an event builder for a click on a note's author, setting the author target type and
 * click action.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object ClickAuthorEventBuilder : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_author
        builder.action = SpiderTopModel.NormalizedAction.click
    }
}
