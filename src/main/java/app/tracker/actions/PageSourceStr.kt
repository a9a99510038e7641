/*
 * Writes the page source string, using "normal" when the value is null or empty. Both
 * PageSourceStr(null) and PageSourceStr("") record "normal".
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageSourceStr(private val sourceStr: String?) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder): Unit = with(builder) {
        setSourceStr(if (sourceStr.isNullOrEmpty()) "normal" else sourceStr)
    }
}
