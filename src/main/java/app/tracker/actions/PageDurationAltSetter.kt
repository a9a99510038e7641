/*
 * Copies a duration in milliseconds, fixed at construction, into the page builder's duration
 * field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageDurationAltSetter(
    private val durationMs: Int
) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setDurationMs(durationMs)
    }
}
