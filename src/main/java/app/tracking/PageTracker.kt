package app.tracking

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.PageInstance
import spider.data.platform.tracker.SpiderTopModel.RichTargetType

/**
 * Video popup tracker on the video feed page.
 *
 * Each method sends a single tracking event:
 * - Page configured inline with [sourcePage] as instance id
 * - Event configured via the configurer objects
 *
 * @param sourcePage Instance id reported for the video feed page.
 */
class PageTracker(
    val sourcePage: String,
) {

    /** Video popup click tracking. */
    fun trackVideoPopupClick() {
        // A fresh builder per call keeps the page, event and send of one event from leaking into
        // the next.
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.video_feed
                // Every event from this tracker carries sourcePage as the page instance id; an
                // empty string is sent as given.
                instanceId = sourcePage
            }
            .configureEvent(VideoPopupClickConfigurer::configure)
            .send()
    }

    /** Video popup impression tracking. */
    fun trackVideoPopupImpression() {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.video_feed
                instanceId = sourcePage
            }
            .configureEvent(VideoPopupImpressionConfigurer::configure)
            .send()
    }

    /**
     * Click and impression configurers share the same target type and differ only in action, so
     * both events report against one popup target.
     */
    private object VideoPopupClickConfigurer {
        fun configure(event: Event.Builder) {
            event.targetType = RichTargetType.video_img_popup
            event.action = NormalizedAction.click
        }
    }

    /**
     * Impression uses the same video_img_popup target as click so the two can be paired per page
     * instance.
     */
    private object VideoPopupImpressionConfigurer {
        fun configure(event: Event.Builder) {
            event.targetType = RichTargetType.video_img_popup
            event.action = NormalizedAction.impression
        }
    }
}
