/*
 * Writes the source string given at construction into a page builder's source field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageSourceSetter(private val source: String) : (SpiderTopModel.Page.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Page.Builder) {
    builder.sourceStr = source
  }
}
