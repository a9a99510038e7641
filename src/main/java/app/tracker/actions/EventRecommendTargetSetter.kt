/*
 * Tags an event builder as an impression of a theme-recommend target. As a singleton, it keeps no
 * state between calls.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventRecommendTargetSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.theme_recommend_target)
        builder.setAction(SpiderTopModel.NormalizedAction.impression)
    }
}
