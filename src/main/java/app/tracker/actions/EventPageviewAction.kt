/*
 * Sets only the action of an event builder to pageview and leaves every other field untouched.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventPageviewAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setAction(SpiderTopModel.NormalizedAction.pageview)
    }
}
