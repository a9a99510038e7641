/*
 * Sets a page builder's page instance to the permission request page when invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PagePermissionRequest2 : ((SpiderTopModel.Page.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.permission_request_page
    }
}
