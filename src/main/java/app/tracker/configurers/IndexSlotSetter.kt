/*
 * Writes the constructor position plus one into an index builder's objectPosition.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Slot position configurer for index events.
 */
internal class IndexSlotSetter(private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // For example, position 0 becomes 1 and position 4 becomes 5.
        builder.objectPosition = position + 1
    }
}
