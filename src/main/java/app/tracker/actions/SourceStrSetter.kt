/*
 * Stores the source string passed at construction into a Page builder's sourceStr each time it is
 * invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Page

class SourceStrSetter(
    private val sourceStr: String
) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: Page.Builder) {
        builder.sourceStr = sourceStr
    }
}
