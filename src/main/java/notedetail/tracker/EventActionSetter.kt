/*
 * Sets a tracker event's target type to note_video and its action to one of four favorite actions,
 * chosen by two flags.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class EventActionSetter(
    private val favored: Boolean,
    private val viaApi: Boolean
) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        // favored picks fav or unfav, and viaApi picks the _api variant, so favored=true with
        // viaApi=false gives fav.
        builder.action = if (favored) {
            if (viaApi) SpiderTopModel.NormalizedAction.fav_api else SpiderTopModel.NormalizedAction.fav
        } else {
            if (viaApi) SpiderTopModel.NormalizedAction.unfav_api else SpiderTopModel.NormalizedAction.unfav
        }
    }
}
