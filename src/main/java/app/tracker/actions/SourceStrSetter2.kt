/*
 * Keeps a source string fixed at construction and writes that same value to every page builder it
 * is invoked on.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class SourceStrSetter2(val sourceStr: String) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(page: SpiderTopModel.Page.Builder) {
        page.sourceStr = sourceStr
    }
}
