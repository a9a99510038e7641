/*
 * Fills a tracker event builder with the fe_button target type and the fav action, and leaves
 * other event fields unchanged.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object FeButtonFavAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.fe_button
        builder.action = SpiderTopModel.NormalizedAction.fav
    }
}
