package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

/**
 * Stateless singleton filler that marks an Event builder as a slide-to-top action on a note video.
 */
object SlideToTopEventFiller : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        fillSlideToTopEvent(builder)
    }

    /**
     * Overwrites any target type or action already set on the builder.
     */
    fun fillSlideToTopEvent(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.slide_to_top
    }
}
