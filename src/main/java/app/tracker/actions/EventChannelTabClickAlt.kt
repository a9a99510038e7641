/*
 * When applied to an event builder, records a click on the channel tab target by filling in both
 * its target type and its action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventChannelTabClickAlt : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setTargetType(SpiderTopModel.RichTargetType.channel_tab_target)
        setAction(SpiderTopModel.NormalizedAction.click)
    }
}
