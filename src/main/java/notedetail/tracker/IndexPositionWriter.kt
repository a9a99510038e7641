/*
 * Writes the given position plus one into the builder's object position: 9 becomes 10.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class IndexPositionWriter(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.objectPosition = position + 1
    }
}
