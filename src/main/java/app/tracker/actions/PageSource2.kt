/*
 * Copies a nullable source string into a page builder's sourceStr unchanged when invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageSource2(private val sourceStr: String?) : ((SpiderTopModel.Page.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.sourceStr = sourceStr
    }
}
