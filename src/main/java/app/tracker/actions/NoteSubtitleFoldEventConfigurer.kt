/*
 * Configures an event builder for a fold on the note subtitle target, setting the target type and
 * action together.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Replacement笔记字幕组件event
 */
object NoteSubtitleFoldEventConfigurer : (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_subtitle
        builder.action = SpiderTopModel.NormalizedAction.target_fold
    }

}
