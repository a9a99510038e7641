/*
 * Writes the given position plus one into an index builder's objectPosition, so 4 becomes 5.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class IndexObjectPosition(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(index: SpiderTopModel.Index.Builder) {
        index.objectPosition = position + 1
    }
}
