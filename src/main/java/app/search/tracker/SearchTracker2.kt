/*
 * Sends analytics events for the search entry page. Page view and page end go through page; bar
 * focus, search and history word events go through entry. Every event carries the current search
 * session id.
 */
package app.search.tracker

import app.analytics.SpiderTrackerBuilder
import app.knowledge.page2.SearchSessionManager
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.PageInstance
import spider.data.platform.tracker.SpiderTopModel.RichTargetType

/**
 * Events of the knowledge search's entry: the page, the search bar and the history words. Like
 * SearchTracker, each call builds and sends one event.
 */
class SearchTracker2 {

    fun trackPageStart() = page(NormalizedAction.pageview, 0)

    /**
     * pageTime is cast to Int; a value of 0 or less leaves the duration unset.
     */
    fun trackPageEnd(pageTime: Long) = page(NormalizedAction.page_end, pageTime)

    /**
     * An empty word and position -1 mark a tap on the bar itself rather than a history word.
     */
    fun trackSearchFocus() = entry(NormalizedAction.click, "", -1)

    fun trackSearch(searchText: String) = entry(NormalizedAction.goto_page, searchText, -1)

    fun trackHistoryImpression(word: String, position: Int) = entry(NormalizedAction.impression, word, position)

    fun trackHistoryClick(word: String, position: Int) = entry(NormalizedAction.click, word, position)

    private fun page(pageAction: NormalizedAction, pageTime: Long) {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.search_result_top_page
                // Only positive times set durationMs, so trackPageStart's 0 sends no duration.
                if (pageTime > 0) durationMs = pageTime.toInt()
            }
            .configureEvent {
                action = pageAction
            }
            .configureSearchTarget {
                searchSessionId = SearchSessionManager.getSessionId()
            }
            .send()
    }

    /** A position below 0 means the event is about the bar, not a history word. */
    private fun entry(entryAction: NormalizedAction, word: String, position: Int) {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = PageInstance.search_result_top_page
            }
            .configureEvent {
                targetType = RichTargetType.search_entry_target
                action = entryAction
            }
            .configureSearchTarget {
                searchSessionId = SearchSessionManager.getSessionId()
                searchWord = word
            }
            .configureIndex {
                // Positions are sent 1-based, e.g. history index 0 goes out as 1; negative
                // positions send none.
                if (position >= 0) objectPosition = position + 1
            }
            .send()
    }
}
