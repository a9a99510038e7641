/*
 * Function object that sets a page builder's page instance from a flag fixed at construction.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

class SetPageInstance(
    private val isProfilePage: Boolean,
) : (SpiderTopModel.Page.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(
            if (isProfilePage) {
                SpiderTopModel.PageInstance.profile_page
            } else {
                SpiderTopModel.PageInstance.user_page
            },
        )
    }
}
