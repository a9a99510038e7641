/*
 * Stateless function object that stamps an event builder as a click on an album template; calling
 * it or configure writes the same two fields.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Album template target click → target_type `album_template`, action `click`. */
object EventAlbumTemplateClick : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.album_template
        builder.action = SpiderTopModel.NormalizedAction.click
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
