/*
 * Sets an event builder's action to target_deselect_one and replaces any earlier action value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Replacement为取消选中event
 */
object TargetDeselectEventConfigurer: (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.target_deselect_one
    }
}
