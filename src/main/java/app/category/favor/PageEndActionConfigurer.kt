/*
 * Sets a tracker event builder's action to page_end; invoking the object only calls configure, so
 * both calls do the same.
 */
package app.category.favor

import spider.data.platform.tracker.SpiderTopModel

object PageEndActionConfigurer: (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(evt: SpiderTopModel.Event.Builder) {
        configure(evt)
    }

    fun configure(evt: SpiderTopModel.Event.Builder) {
        evt.setAction(SpiderTopModel.NormalizedAction.page_end)
    }
}
