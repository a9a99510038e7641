/*
 * Sets the page instance of a tracker page builder to the classification navigation page and
 * touches no other page field.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object ClassificationNavigationPageAction : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.classification_navigation_page
    }
}
