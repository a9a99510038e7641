/*
 * Configures an event builder for favouriting or unfavouriting a video note, with the action
 * picked from the constructor flag.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * 收藏/取消收藏事件构建器
 */
class FavEventBuilder(private val isFav: Boolean) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        // True records fav and false records unfav.
        builder.action = if (isFav) {
            SpiderTopModel.NormalizedAction.fav
        } else {
            SpiderTopModel.NormalizedAction.unfav
        }
    }
}
