/*
 * Function object that sets a tracker event builder's normalized action to page_end.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object EventActionSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.page_end)
    }
}
