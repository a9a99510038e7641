package app.tracking

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.Page
import spider.data.platform.tracker.SpiderTopModel.PageInstance
import spider.data.platform.tracker.SpiderTopModel.RichTargetType
import spider.data.platform.tracker.SpiderTopModel.TargetDisplayType

/**
 * Popup target tracker on the explore feed page.
 *
 * Each method sends a single tracking event:
 * - Page configured via the page configurer objects
 * - Event configured via the event configurer objects
 * - Index configured inline where needed
 */
object ButtonTracker {

    /**
     * Popup target click on the explore feed page, reporting [buttonDesc]
     * as the index channel tab name.
     */
    fun trackChannelTabClick(buttonDesc: String) {
        // The index step runs after page and event, adding the channel tab name only to click
        // events; impressions send no index.
        SpiderTrackerBuilder()
            .configurePage(ClickExploreFeedPageConfigurer::configure)
            .configureEvent(PopupTargetClickConfigurer::configure)
            .configureIndex { channelTabName = buttonDesc }
            .send()
    }

    /** Popup target impression on the explore feed page. */
    fun trackPopupTargetImpression() {
        SpiderTrackerBuilder()
            .configurePage(ExploreFeedPageConfigurer::configure)
            .configureEvent(PopupTargetImpressionConfigurer::configure)
            .send()
    }

    /**
     * This page configurer matches ExploreFeedPageConfigurer field for field; both set only
     * explore_feed, so changing one alone makes click and impression report different pages.
     */
    private object ClickExploreFeedPageConfigurer {
        fun configure(page: Page.Builder) {
            page.pageInstance = PageInstance.explore_feed
        }
    }

    private object PopupTargetClickConfigurer {
        fun configure(event: Event.Builder) {
            event.targetType = RichTargetType.popup_target
            event.action = NormalizedAction.click
            // Click and impression both set chat_set_activity_notification, so the two events
            // differ only in action.
            event.targetDisplayType = TargetDisplayType.chat_set_activity_notification
        }
    }

    private object ExploreFeedPageConfigurer {
        fun configure(page: Page.Builder) {
            page.pageInstance = PageInstance.explore_feed
        }
    }

    private object PopupTargetImpressionConfigurer {
        fun configure(event: Event.Builder) {
            event.targetType = RichTargetType.popup_target
            event.action = NormalizedAction.impression
            // Keep this display type in step with the click configurer so impressions and clicks
            // stay comparable.
            event.targetDisplayType = TargetDisplayType.chat_set_activity_notification
        }
    }
}
