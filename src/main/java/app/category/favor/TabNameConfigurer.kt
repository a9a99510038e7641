/*
 * Writes one of two fixed channel tab names into a tracker index builder, picked by the entered
 * flag.
 */
package app.category.favor

import spider.data.platform.tracker.SpiderTopModel

class TabNameConfigurer(
        val entered: Boolean
): (SpiderTopModel.Index.Builder) -> Unit {

    override fun invoke(index: SpiderTopModel.Index.Builder) {
        configure(index)
    }

    fun configure(index: SpiderTopModel.Index.Builder) {
        // Only the tab name is set here; the tab id and position are left untouched.
        index.setChannelTabName(if (entered) "进入社区" else "跳出app")
    }

}
