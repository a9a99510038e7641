package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets a Page builder's pageInstance to the permission request page. Invoke forwards to configure,
 * so the object works as a lambda.
 */
object PermissionRequestPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.permission_request_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
