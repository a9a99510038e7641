/*
 * Writes a list position into an index builder.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal class FeedIndexConfigurer(
    private val position: Int,
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // One is added before storing, so position 0 is recorded as 1.
        builder.setObjectPosition(position + 1)
    }
}
