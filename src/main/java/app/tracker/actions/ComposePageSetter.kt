/*
 * Sets a page builder's page instance to the compose page and changes no other field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object ComposePageSetter : (SpiderTopModel.Page.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Page.Builder) {
    builder.pageInstance = SpiderTopModel.PageInstance.capa_compose_page
  }
}
