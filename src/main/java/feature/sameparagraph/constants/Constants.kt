/*
 * Collects the string and Int constants of the paragraph feature: list-type names, a retry event
 * name, item event codes, source tags, argument keys and note kinds. Marking them internal keeps
 * them visible only inside this module.
 */
package feature.sameparagraph.constants

/** 单列表类型**/
internal const val MUSIC: String = "music"
internal const val PROP: String = "prop"
internal const val SOUND: String = "soundtrack"
internal const val PHOTO_ALBUM = "photo_album"

internal const val DISCONNECTED_RETRY_EVENT = "disconnected_retry_event"

/**
 * The event codes are distinct Ints from 1001 to 1005, and a new code needs a value not used here
 * so the codes stay distinguishable.
 */
internal const val SAME_PARAGRAPH_ITEM_CLICK__EVENT = 1001
internal const val SAME_PARAGRAPH_ITEM_SHOW__EVENT = 1002
internal const val SAME_PARAGRAPH_COLLECT_CLICK__EVENT = 1003
internal const val SAME_PARAGRAPH_USERLAYOUT_CLICK__EVENT = 1004
internal const val SAME_PARAGRAPH_PLAY_CLICK_EVENT = 1005

internal const val SOURCE_NNS_NOTE_LIST = "nns_note_list"
internal const val SOURCE_FOLLOW_FEED = "followfeed"
internal const val SOURCE_VIDEO_FEED = "videofeed"
internal const val SOURCE_NOTE_DETAIL_R10 = "note_detail_r10"

/**
 * Each share source is its base source plus "_share", so followfeed becomes followfeed_share.
 */
internal const val SOURCE_FOLLOW_FEED_SHARE = "followfeed_share"
internal const val SOURCE_VIDEO_FEED_SHARE = "videofeed_share"
internal const val SOURCE_NOTE_DETAIL_R10_SHARE = "note_detail_r10_share"

/**
 * The key strings mix camelCase and snake_case, so they must be copied exactly.
 */
internal const val KEY_ID = "id"
internal const val KEY_TYPE = "type"
internal const val KEY_SOURCE_ID = "sourceId"
internal const val KEY_ORIGINAL_NOTE_ID = "originalNoteId"
internal const val KEY_TRACK_ID = "trackId"
internal const val KEY_AUTHOR_ID = "authorId"
internal const val KEY_POSITION= "position"
internal const val KEY_NOTE_TYPE = "note_type"
internal const val KEY_SOURCE_NOTE_ID = "note_source_id"


internal const val NORMAL = "normal"
internal const val VIDEO = "video"
internal const val MULTI = "multi"
internal const val FILTER = "filter"
