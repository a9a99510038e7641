package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets an Event builder's action to pageview. Invoking the object forwards to configure, so it
 * also works as a builder lambda.
 */
object EventPageviewConfigurer : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.pageview
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
