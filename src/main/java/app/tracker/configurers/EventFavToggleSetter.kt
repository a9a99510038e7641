/*
 * Writes the note_video target and a fav or unfav API action into an event builder, chosen by the
 * constructor flag.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Set event fields for the fav / unfav API action.
 */
internal class EventFavToggleSetter(private val fav: Boolean) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        // A true flag gives fav_api and a false flag gives unfav_api.
        builder.action = if (fav) SpiderTopModel.NormalizedAction.fav_api else SpiderTopModel.NormalizedAction.unfav_api
    }
}
