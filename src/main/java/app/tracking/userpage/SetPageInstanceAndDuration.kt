/*
 * Function object that fills a page builder with a page instance, chosen by the profile flag, and
 * a duration in milliseconds.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

class SetPageInstanceAndDuration(
    private val isProfilePage: Boolean,
    private val durationMs: Long,
) : (SpiderTopModel.Page.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(
            if (isProfilePage) {
                SpiderTopModel.PageInstance.profile_page
            } else {
                SpiderTopModel.PageInstance.user_page
            },
        )
        // Narrowing with toInt keeps the low 32 bits, so durations above Int.MAX_VALUE wrap
        // around.
        builder.setDurationMs(durationMs.toInt())
    }
}
