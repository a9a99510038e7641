/*
 * Sets a page builder to the compose page instance and records the source string given at
 * construction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageComposeSourceSetter(private val source: String) : (SpiderTopModel.Page.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Page.Builder) {
    builder.pageInstance = SpiderTopModel.PageInstance.capa_compose_page
    builder.sourceStr = source
  }
}
