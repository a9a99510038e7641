package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class EventActionSetter(
    private val favored: Boolean,
    private val viaApi: Boolean
) : (SpiderTopModel.Event.Builder) -> Unit {
    /**
     * Target type is always note_video; favored picks fav or unfav, and viaApi picks the api
     * variant of either.
     */
    override fun invoke(p1: SpiderTopModel.Event.Builder) {
        p1.targetType = SpiderTopModel.RichTargetType.note_video
        p1.action = if (favored) {
            if (viaApi) SpiderTopModel.NormalizedAction.fav_api else SpiderTopModel.NormalizedAction.fav
        } else {
            if (viaApi) SpiderTopModel.NormalizedAction.unfav_api else SpiderTopModel.NormalizedAction.unfav
        }
    }
}
