/*
 * Marks a tracker event as a click on the channel tab target by setting the target type first and
 * then the action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventChannelTabClick : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setTargetType(SpiderTopModel.RichTargetType.channel_tab_target)
        setAction(SpiderTopModel.NormalizedAction.click)
    }
}
