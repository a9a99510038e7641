package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Keeps a source string and passes it to the Page builder's setSourceStr each time configure or
 * invoke runs.
 */
class PageSourceStrConfigurer(
    private val sourceStr: String,
) : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.setSourceStr(sourceStr)
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
