package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

/**
 * What the note page tracks about where its note came from: the feed type ("follow_feed" or
 * another), the source string, and the page instance with its extra info reported as the note's
 * feed type.
 */
data class TrackBaseData2(
    val feedType: String = "",
    val sourceStr: String = "",
    val noteFeedType: SpiderTopModel.PageInstance = SpiderTopModel.PageInstance.video_feed,
    val noteFeedTypeExtraInfo: String = ""
)
