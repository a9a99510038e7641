/*
 * Chooses a guide type string from publish timestamps kept in the default KeyValueStore. A follow
 * publish within the last 10000 ms wins, then a share publish within the same window, and
 * otherwise the result is "999". Missing keys read as 0, which falls far outside the window for a
 * real clock.
 */
package capa.core.timeformat

import lib.app.storage.kv.KeyValueStore

object NoteGuideTimes {
    /**
     * Window in milliseconds, added to a stored time and compared with System.currentTimeMillis().
     */
    private const val guideTypeDelayTime = 10000

    private const val sharePublishTimeKey = "note_guide_share_publish_time"
    private const val followPublishTimeKey = "note_guide_follow_publish_time"
    private const val birthdayTagsTimeKey = "note_guide_birthday_tags_time"
    private const val filterPublishTimeKey = "note_guide_filter_publish_time"

    private fun getBirthdayTagsTime() = KeyValueStore.getDefault().getLong(birthdayTagsTimeKey, 0L)

    private fun getFilterPublishTime() = KeyValueStore.getDefault().getLong(filterPublishTimeKey, 0L)

    private fun getFollowPublishTime() = KeyValueStore.getDefault().getLong(followPublishTimeKey, 0L)

    private fun getSharePublishTime() = KeyValueStore.getDefault().getLong(sharePublishTimeKey, 0L)


    fun getGuideType() : String {
        val now = System.currentTimeMillis()
        // Follow is checked first, so if both times are recent the result is
        // "profile_capa_recall"; a follow time of now minus 3000 ms is still within the window,
        // with 7000 ms left.
        return if (getFollowPublishTime() + guideTypeDelayTime > now) {
            "profile_capa_recall"
        }else if (getSharePublishTime() + guideTypeDelayTime > now) {
            "profile_capa_fans_imp"
        }else {
            "999"
        }
    }
}
