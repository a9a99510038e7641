/*
 * A singleton function on a Page builder; invoking it writes the permission request page instance
 * and returns nothing.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageInstancePermissionRequestAction : (SpiderTopModel.Page.Builder) -> Unit {

    /**
     * page instance 为“permission_request_page”
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.permission_request_page)
    }
}
