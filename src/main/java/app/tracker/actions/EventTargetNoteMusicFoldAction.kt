/*
 * A singleton function on an Event builder that writes two fields in one call: first the target
 * type, then the action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventTargetNoteMusicFoldAction : (SpiderTopModel.Event.Builder) -> Unit {

    /**
     * target 设置为“note_music”，action 值设置为target_fold
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.note_music)
        builder.setAction(SpiderTopModel.NormalizedAction.target_fold)
    }
}
