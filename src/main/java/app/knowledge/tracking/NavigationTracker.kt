/*
 * Reports analytics events for the classification navigation page. Each method builds a fresh
 * SpiderTrackerBuilder and fills the page section, always with the classification_navigation_page
 * instance. It then fills the event section and, for tab and card events, an index section, and
 * calls send last in the chain. No state is kept between calls except title, which only the search
 * entry and card events write as the page instance id.
 */
package app.knowledge.tracking

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel

/**
 * Tracking for the classification navigation page
 */
class NavigationTracker(val title: String) {

    /**
     * Track channel tab click
     */
    fun trackChannelTabClick(tabName: String) {
        // A tab click differs from trackChannelTabView in its action (click) and interaction type
        // (goto_by_click), and it sets the tab name inline rather than through
        // ChannelTabNameAction.
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.channel_tab_target)
                setAction(SpiderTopModel.NormalizedAction.click)
                setActionInteractionType(SpiderTopModel.ActionInteractionType.goto_by_click)
            }
            .configureIndex {
                setChannelTabName(tabName)
            }
            .send()
    }

    /**
     * Track channel tab view
     */
    fun trackChannelTabView(tabName: String) {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.channel_tab_target)
                setAction(SpiderTopModel.NormalizedAction.impression)
                // Impression paired with goto_by_auto is the view counterpart of the click event's
                // goto_by_click.
                setActionInteractionType(SpiderTopModel.ActionInteractionType.goto_by_auto)
            }
            .configureIndex(ChannelTabNameAction(tabName))
            .send()
    }

    /**
     * Track search entry click
     */
    fun trackSearchEntryClick() {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
                // Unlike the tab events, the search entry records title as instance id and leaves
                // interaction type and index unset.
                setInstanceId(title)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.search_entry_target)
                setAction(SpiderTopModel.NormalizedAction.click)
            }
            .send()
    }

    /**
     * Track page view
     */
    fun trackPageView() {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
            }
            .configureEvent {
                // A page view sets only an action, with no target type or index section.
                setAction(SpiderTopModel.NormalizedAction.pageview)
            }
            .send()
    }

    /**
     * Track page duration
     */
    fun trackPageDuration(pageTime: Long) {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
                // toInt keeps only the low 32 bits, so a duration above Int.MAX_VALUE milliseconds
                // (about 24.8 days) would wrap to a different number.
                setDurationMs(pageTime.toInt())
            }
            .configureEvent {
                setAction(SpiderTopModel.NormalizedAction.page_end)
            }
            .send()
    }

    /**
     * Track card impression (exposure)
     * Uses fe_button target type with impression action
     *
     * @param cardName The channel tab ID
     * @param tabName The channel tab name
     */
    fun trackCardImpression(cardName: String, tabName: String) {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
                setInstanceId(title)
            }
            .configureEvent {
                // This is the same target type trackCardClick uses, and only the action differs
                // between the two card events.
                setTargetType(SpiderTopModel.RichTargetType.fe_button)
                setAction(SpiderTopModel.NormalizedAction.impression)
            }
            .configureIndex {
                // The card name is stored as the channel tab id while tabName fills the tab name,
                // the same mapping CardClickIndexSetter applies.
                setChannelTabId(cardName)
                setChannelTabName(tabName)
            }
            .send()
    }

    /**
     * Track card click
     * Uses fe_button target type
     *
     * @param cardName The channel tab ID
     * @param tabName The channel tab name
     */
    fun trackCardClick(cardName: String, tabName: String) {
        SpiderTrackerBuilder()
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.classification_navigation_page)
                // The event and index come from the shared setters, yielding an fe_button click
                // whose tab id is cardName and tab name is tabName.
                setInstanceId(title)
            }
            .configureEvent(FeButtonClickEventSetter)
            .configureIndex(CardClickIndexSetter(cardName, tabName))
            .send()
    }
}
