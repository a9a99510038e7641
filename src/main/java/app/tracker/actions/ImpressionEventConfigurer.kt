/*
 * Sets an event builder's action to impression and leaves the target type and other fields as they
 * were.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Replacement为曝光event
 */
object ImpressionEventConfigurer : (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.impression
    }

}
