/*
 * Callable filler that writes the object position given at construction into an Index builder;
 * invoke just calls fillIndex.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class IndexFiller(private val objectPosition: Int)

    : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        fillIndex(builder)
    }

    fun fillIndex(builder: SpiderTopModel.Index.Builder) {
        builder.objectPosition = objectPosition
    }
}
