/*
 * Copies the constructor's source string into each page builder it is invoked on.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageSourceStrSetter(private val source:String) : (SpiderTopModel.Page.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Page.Builder) {
    builder.sourceStr = source
  }
}
