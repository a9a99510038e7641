/*
 * Sets the target type of an event builder to fe_button and its action to unfav_api, the unfav
 * counterpart of the fav_api action.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object FeButtonUnfavApiAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.fe_button
        builder.action = SpiderTopModel.NormalizedAction.unfav_api
    }
}
