/*
 * Function object that writes a zero-based index into a tracker index builder as the object
 * position.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

class ObjectPositionSetter(private val index: Int) : (SpiderTopModel.Index.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // tracked positions are one-based
        val objectPosition = index + 1
        builder.setObjectPosition(objectPosition)
    }
}
