/*
 * Sets a tracker event builder's action to click; invoking the object only calls configure, so
 * both calls do the same.
 */
package app.category.favor

import spider.data.platform.tracker.SpiderTopModel

/**
 * 点击行为配置
 */
object ClickActionConfigurer: (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(evt: SpiderTopModel.Event.Builder) {
        configure(evt)
    }

    fun configure(evt: SpiderTopModel.Event.Builder) {
        evt.setAction(SpiderTopModel.NormalizedAction.click)
    }
}
