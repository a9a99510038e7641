package com.telnono.index.analytics.tab

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel

/**
 * Reports a tap on a tab of the home screen's bottom bar: a click on the channel tab target of
 * the home feed page, named by the tab.
 */
object TabAnalytics {

    fun trackHome() = trackTab("home")

    fun trackKnowledge() = trackTab("knowledge")

    fun trackProfile() = trackTab("profile")

    fun trackPost() = trackTab("post")

    private fun trackTab(name: String) {
        SpiderTrackerBuilder()
            .configureIndex {
                setChannelTabName(name)
            }
            .configurePage {
                setPageInstance(SpiderTopModel.PageInstance.explore_feed)
            }
            .configureEvent {
                setTargetType(SpiderTopModel.RichTargetType.channel_tab_target)
                setAction(SpiderTopModel.NormalizedAction.click)
            }
            .send()
    }
}
