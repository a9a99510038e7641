/*
 * Sets the page builder's source string. A null or empty value falls back to normal, so both null
 * and "" record normal, while "feed" passes through unchanged.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageSourceSetter2(
    private val sourceStr: String?
) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setSourceStr(sourceStr?.takeIf { it.isNotEmpty() } ?: "normal")
    }
}
