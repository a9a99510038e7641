package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * A page setter object for video feed.
 */
internal object PageVideoFeedSetter2 : (SpiderTopModel.Page.Builder) -> Unit {
    /**
     * Only pageInstance is written; every other field already on the builder is left as it was.
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
