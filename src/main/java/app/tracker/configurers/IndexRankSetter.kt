package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * A configurer class for setting the rank of the index in a list.
 */
internal class IndexRankSetter(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * Rank is stored one-based: position 9 becomes objectPosition 10.
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.objectPosition = position + 1
    }
}
