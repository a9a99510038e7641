/*
 * Sets only the goto_page action on an Event builder and leaves its target type untouched.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

object EventGotoPage : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.goto_page)
    }

    /**
     * Function form of configure.
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
