package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Pre-configure event with the note author target and follow_api action.
 */
internal object EventFollowSetter : (SpiderTopModel.Event.Builder) -> Unit {
    /**
     * Targets note_author rather than note_video, since the follow applies to the author and not
     * the video.
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_author
        builder.action = SpiderTopModel.NormalizedAction.follow_api
    }
}
