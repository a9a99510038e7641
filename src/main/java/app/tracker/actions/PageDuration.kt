/*
 * Writes a duration fixed at construction into a page builder; the Int passes through unchanged,
 * so zero or negative values reach the builder as given.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Page duration in ms. */
class PageDuration(val durationMs: Int) : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.durationMs = durationMs
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
