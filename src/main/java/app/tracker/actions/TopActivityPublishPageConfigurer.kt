package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets a Page builder's pageInstance to top_activity_publish, either through configure or by
 * invoking the object as a builder lambda.
 */
object TopActivityPublishPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.top_activity_publish
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
