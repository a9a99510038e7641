/*
 * A singleton that can be passed as a plain function on an Event builder; it changes only the
 * builder's action field and returns nothing.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventActionClickAction : (SpiderTopModel.Event.Builder) -> Unit {

    /**
     * action 值设置为click
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.click)
    }
}
