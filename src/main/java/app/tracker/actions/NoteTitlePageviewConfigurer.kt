package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Marks an Event builder as a pageview of the note title target by setting targetType and action
 * together in one call.
 */
object NoteTitlePageviewConfigurer : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_title
        builder.action = SpiderTopModel.NormalizedAction.pageview
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
