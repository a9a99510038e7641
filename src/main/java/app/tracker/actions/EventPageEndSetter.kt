/*
 * Marks an event builder as a page-end action and sets no other event field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventPageEndSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.page_end)
    }
}
