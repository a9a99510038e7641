/*
 * A singleton function applied to an Event builder, writing pageview into its action field; it
 * holds no fields of its own.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventActionPageviewAction : (SpiderTopModel.Event.Builder) -> Unit {

    /**
     * action 值设置为pageview
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.pageview)
    }
}
