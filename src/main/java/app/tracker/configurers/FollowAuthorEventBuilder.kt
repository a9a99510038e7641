/*
 * Configures an event builder for following a note's author, setting the author target type and
 * the follow action.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * 作者操作事件构建器
 */
object FollowAuthorEventBuilder : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_author
        builder.action = SpiderTopModel.NormalizedAction.follow
    }
}
