/*
 * Sets the activity name and id captured at construction on any ActivityTarget builder it is
 * given.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

class ActivityTargetSetter(private val activityName: String, private val activityId: String) :
    (SpiderTopModel.ActivityTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.ActivityTarget.Builder) {
        builder.setActivityName(activityName)
        builder.setActivityId(activityId)
    }

    /**
     * Lets an instance serve directly as a builder lambda, giving the same result as configure.
     */
    override fun invoke(builder: SpiderTopModel.ActivityTarget.Builder) {
        configure(builder)
    }
}
