/*
 * Holds an activity name and id and writes them onto each ActivityTarget builder passed in.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

class ActivityTargetSetterAlt(private val activityName: String, private val activityId: String) :
    (SpiderTopModel.ActivityTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.ActivityTarget.Builder) {
        builder.setActivityName(activityName)
        builder.setActivityId(activityId)
    }

    /**
     * Entry point for the function type; it delegates to configure, so both call styles set the
     * same two fields.
     */
    override fun invoke(builder: SpiderTopModel.ActivityTarget.Builder) {
        configure(builder)
    }
}
