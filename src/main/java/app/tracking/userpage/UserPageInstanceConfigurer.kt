/*
 * Sets a page builder's page instance according to the isProfile flag given at construction.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal class UserPageInstanceConfigurer(
    private val isProfile: Boolean,
) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        // profile_page is used when isProfile is true, and user_page in every other case.
        builder.setPageInstance(
            if (isProfile) SpiderTopModel.PageInstance.profile_page
            else SpiderTopModel.PageInstance.user_page,
        )
    }
}
