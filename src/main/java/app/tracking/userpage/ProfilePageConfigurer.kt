/*
 * A stateless singleton that sets a page builder's page instance to profile_page on every
 * invocation.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal object ProfilePageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.profile_page)
    }
}
