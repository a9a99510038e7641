/*
 * Picks the page instance for a page builder from the isProfile flag.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal class ProfilePageInstanceConfigurer(
    private val isProfile: Boolean,
) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        // true gives profile_page and false gives user_page. No other instance can be produced.
        builder.setPageInstance(
            if (isProfile) SpiderTopModel.PageInstance.profile_page
            else SpiderTopModel.PageInstance.user_page,
        )
    }
}
