/*
 * Marks an event builder as a like_api action on a note_video target, overwriting both fields on
 * each call.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets event properties for like_api action.
 */
internal object EventLikeApiSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.like_api
    }
}
