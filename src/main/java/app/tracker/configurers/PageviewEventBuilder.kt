/*
 * Sets only the pageview action on an event builder and leaves its target type untouched.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * 事件构建器 - 用于配置页面浏览事件
 */
object PageviewEventBuilder : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.pageview
    }
}
