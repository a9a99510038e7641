/*
 * Tags a page builder with the capture upload page instance. The page instance is the only field
 * it sets.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageCapaCaptureUpload : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder): Unit = with(builder) {
        setPageInstance(SpiderTopModel.PageInstance.capa_capture_upload_page)
    }
}
