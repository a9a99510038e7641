/*
 * Stateless singleton function that, applied to a Page builder, sets its pageInstance to
 * capa_capture_upload_page; one instance serves any builder.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Page
import spider.data.platform.tracker.SpiderTopModel.PageInstance

object CapaCaptureUploadPageSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: Page.Builder) {
        builder.pageInstance = PageInstance.capa_capture_upload_page
    }
}
