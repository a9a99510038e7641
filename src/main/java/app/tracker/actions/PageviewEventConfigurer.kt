/*
 * Sets only the action of an event builder to pageview and overwrites any action set before.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Replacementaction为 pageview,即进入当前页面
 */
object PageviewEventConfigurer: (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.pageview
    }

}
