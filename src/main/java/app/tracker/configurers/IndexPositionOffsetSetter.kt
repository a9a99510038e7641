package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * An index position offset setter.
 * Sets objectPosition as the one-based position.
 */
internal class IndexPositionOffsetSetter(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * Zero-based input becomes one-based: position 2 is stored as 3; Int.MAX_VALUE overflows to a
     * negative value.
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.objectPosition = position + 1
    }
}
