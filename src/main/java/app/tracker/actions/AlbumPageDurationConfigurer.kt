/*
 * Tags a page builder as the album page and records a stay duration fixed at construction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class AlbumPageDurationConfigurer(private val durationMs: Long): (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_album_page
        // Long to Int keeps only the low 32 bits, so durations above Int.MAX_VALUE ms wrap around.
        builder.durationMs = durationMs.toInt()
    }
}
