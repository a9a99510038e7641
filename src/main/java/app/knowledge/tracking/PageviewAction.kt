/*
 * Sets the action of a tracker event builder to pageview and touches no other field, including the
 * target type.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object PageviewAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.pageview
    }
}
