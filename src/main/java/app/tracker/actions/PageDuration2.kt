/*
 * Writes the millisecond duration given at construction onto a page builder, passing the Int
 * through unchanged.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageDuration2(private val durationMs: Int) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder): Unit = with(builder) {
        setDurationMs(durationMs)
    }
}
