/*
 * Stateless page step that writes the permission request page as the page instance; invoke
 * delegates to configure, so both calling styles give the same result.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Permission request page → `permission_request_page`. */
object PagePermissionRequest : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.permission_request_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
