package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * An index position setter class; stores the position one-based.
 */
internal class IndexPositionSetter2(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * Converts a zero-based position to one-based, so position 0 is stored as 1 and position 4 as
     * 5.
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.objectPosition = position + 1
    }
}
