/*
 * Stateless event builder step that overwrites only the action, so whatever target type the
 * builder already holds stays in place.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Set action only — `goto_page`. */
object EventGotoPage : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.goto_page
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
