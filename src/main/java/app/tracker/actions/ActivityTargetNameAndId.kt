/*
 * Copies one nullable name into both the activity name and the activity id of an activity-target
 * builder.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class ActivityTargetNameAndId(private val name: String?) : ((SpiderTopModel.ActivityTarget.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.ActivityTarget.Builder) {
        builder.activityName = name
        builder.activityId = name
    }
}
