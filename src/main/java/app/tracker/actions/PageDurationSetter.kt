/*
 * Writes the millisecond duration captured at construction into the duration field of each page
 * builder it is given.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageDurationSetter(
    private val durationMs: Int
) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setDurationMs(durationMs)
    }
}
