/*
 * Supplies a reusable event configuration, passed to configureEvent, that marks a tracked event as
 * a click on an fe_button target.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

/**
 * Event configurer for fe_button click
 */
object FeButtonClickEventSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.fe_button)
        builder.setAction(SpiderTopModel.NormalizedAction.click)
    }
}
