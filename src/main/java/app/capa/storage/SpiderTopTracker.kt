/*
 * Sends analytics events for the capture screen and the activity-publish screen through
 * SpiderTrackerBuilder. Each method creates a new builder, sets the page, a target and, in two
 * methods, index fields, then sets the event and calls send(). The object holds no fields, so
 * calls share no state. Three methods set the event fields inside a lambda, and the other three
 * pass a value to configureEvent.
 */
package app.capa.storage

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel

object SpiderTopTracker {

    /**
     * Only omitted arguments become empty strings. An explicit null reaches setActivityName and
     * setActivityId unchanged.
     */
    fun reportPublishClick(activityId: String? = "", activityName: String? = "") {


        SpiderTrackerBuilder()
            .configurePage{
                setPageInstance(SpiderTopModel.PageInstance.top_activity_publish)
            }.configureActivityTarget {
                setActivityName(activityName)
                setActivityId(activityId)
            }.configureEvent {
                targetType = SpiderTopModel.RichTargetType.camera_completed_button
                action = SpiderTopModel.NormalizedAction.click
            }.send()

    }


    fun reportCaptureVideo(sessionId: String, scriptId: String, sliceIndex: Int, lastFrom: String) {

        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.capa_capture_video_page
            }.configureIndex {
                channelTabId = scriptId
                // The slice number is used directly as the position. For example, sliceIndex 2 is
                // reported as objectPosition 2.
                objectPosition = sliceIndex
            }.configureNoteTarget {
                capaSessionId = sessionId
                albumSource = lastFrom
            }.configureEvent {
                targetType = SpiderTopModel.RichTargetType.note_compose_target
                action = SpiderTopModel.NormalizedAction.camera_shoot
            }.send()
    }

    /**
     * Sets the same page and activity fields as reportPublishClick, and only the target type
     * differs.
     */
    fun reportTurnCamera(activityId: String? = "", activityName: String? = "") {

        SpiderTrackerBuilder()
            .configurePage{
                setPageInstance(SpiderTopModel.PageInstance.top_activity_publish)
            }.configureActivityTarget {
                setActivityName(activityName)
                setActivityId(activityId)
            }.configureEvent {
                targetType = SpiderTopModel.RichTargetType.turn_camera
                action = SpiderTopModel.NormalizedAction.click
            }.send()

    }


    fun reportNextVideo(sessionId: String, scriptId: String, lastFrom: String) {

        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.capa_capture_video_page
            }.configureIndex {
                channelTabId = scriptId
                // Unlike reportCaptureVideo, no position is set here. A fixed tab name marks the
                // event instead.
                channelTabName = "next_button"
            }.configureNoteTarget {
                capaSessionId = sessionId
                albumSource = lastFrom
            }.configureEvent(EventGotoPage)
            .send()
    }

    fun reportTopActivity(activityId: String? = "", activityName: String? = "") {

        SpiderTrackerBuilder()
          .configurePage(PageTopActivityPublish)
            .configureActivityTarget(ActivityTargetSetter(activityName.orEmpty(), activityId.orEmpty()))
            .configureEvent(EventBeautyClick)
            .send()
    }

    fun reportTopActivityShow(activityId: String? = "", activityName: String? = "") {

        SpiderTrackerBuilder()
            .configurePage(PageTopActivityPublishAlt)
                .configureActivityTarget(ActivityTargetSetterAlt(activityName.orEmpty(), activityId.orEmpty()))
                  .configureEvent(EventCameraTargetClick)
            .send()
    }

}
