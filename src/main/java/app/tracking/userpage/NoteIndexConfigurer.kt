/*
 * Stores a list position in an index builder as its object position.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal class NoteIndexConfigurer(
    private val position: Int,
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // The value is shifted up by one, so position 4 is recorded as 5.
        builder.setObjectPosition(position + 1)
    }
}
