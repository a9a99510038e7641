/*
 * Sets only the action of a tracker event builder, to page_end, and leaves its target type
 * untouched.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object PageEndAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.page_end
    }
}
