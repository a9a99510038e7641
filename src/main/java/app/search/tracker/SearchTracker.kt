/*
 * Sends analytics events for the search result top page: item impressions, item clicks, page views
 * and page ends. Each method builds a new SpiderTrackerBuilder, fills its page, event and
 * search-target sections, adds an index section for item events, and calls send last. Every event
 * carries the search text and the session id read from SearchSessionManager when the method is
 * called.
 */
package app.search.tracker

import app.analytics.SpiderTrackerBuilder
import app.knowledge.page2.SearchSessionManager
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.PageInstance
import spider.data.platform.tracker.SpiderTopModel.RichTargetType

class SearchTracker {
    /**
     * Takes position as a 0-based index, so the item at position 0 is reported as 1.
     */
    fun trackImpression(
        searchText: String = "",
        itemName: String, position: Int
    ) {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.search_result_top_page
            }
            .configureEvent {
                targetType = RichTargetType.search_result_data
                action = NormalizedAction.impression
            }
            .configureSearchTarget {
                searchSessionId = SearchSessionManager.getSessionId()
                searchWord = searchText
            }

            .configureIndex {
                channelTabName = itemName
                // reported positions are 1-based
                objectPosition = position + 1
            }
            .send()
    }

    /**
     * Builds the same fields as trackImpression, so the two events differ only in their action.
     */
    fun trackClick(searchText: String = "", itemName: String, position: Int) {
        SpiderTrackerBuilder()
            .configurePage {
                this.pageInstance = PageInstance.search_result_top_page
            }
            .configureEvent {
                targetType = RichTargetType.search_result_data
                action = NormalizedAction.click
            }
            .configureSearchTarget {
                searchSessionId = SearchSessionManager.getSessionId()
                searchWord = searchText
            }
            .configureIndex {
                channelTabName = itemName
                // reported positions are 1-based
                objectPosition = position + 1
            }
            .send()
    }

    /**
     * Sets no target type or index, so the page-end event carries only page, duration and search
     * data.
     */
    fun trackPageEnd(searchText: String = "", pageTime: Long) {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.search_result_top_page
                // toInt keeps only the low 32 bits, so values above Int.MAX_VALUE milliseconds
                // wrap around.
                durationMs = pageTime.toInt()
            }
            .configureEvent {
                action = NormalizedAction.page_end
            }
            .configureSearchTarget {
                searchSessionId = SearchSessionManager.getSessionId()
                searchWord = searchText
            }
            .send()
    }

    /**
     * Sends the same page and search fields as trackPageEnd, but without a duration.
     */
    fun trackPageView(searchText: String = "") {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.search_result_top_page
            }
            .configureEvent {
                action = NormalizedAction.pageview
            }
            .configureSearchTarget {
                searchSessionId = SearchSessionManager.getSessionId()
                searchWord = searchText
            }
            .send()
    }
}
