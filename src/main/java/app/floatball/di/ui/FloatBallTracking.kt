package app.floatball.di.ui

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel

/**
 * Reports what the user does with the home feed's float ball beyond what its page tracker
 * reports.
 */
object FloatBallTracking {

    /** The user closed the float ball. */
    fun trackCloseClick() {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.explore_feed)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.video_img_popup)
                setAction(SpiderTopModel.NormalizedAction.modal_hide)
            }
            .send()
    }
}
