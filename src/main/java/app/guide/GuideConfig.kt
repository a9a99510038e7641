/*
 * Stores the guide flags, the author-change guide time and the search hint in the store named by
 * PREF_NAME_GUIDE, which every accessor fetches anew through getGuideStore. The last saved
 * location is read from CapaPreferenceUtils instead, so it lives apart from the guide flags.
 */
package app.guide

import app.capa.commons.CapaPreferenceUtils
import app.storage3.KeyValueStore

/**
 * 引导配置项：标签与贴纸页的引导是否还要出现、作者切换引导的时间、搜索框提示，以及上次保存的位置。
 * 引导项存于 "guide_config"；位置与图片引导读同一组键（CapaPreferenceUtils）。
 */
object GuideConfig {
    private const val PREF_NAME_GUIDE = "guide_config"
    private const val KEY_AUTHOR_CHANGE_GUIDE_BUBBLE = "author_change_guide_bubble"
    private const val KEY_IMAGE_CREATE_AUTHOR_CHANGE_GUIDE_TIME = "image_create_author_change_guide_time"
    private const val KEY_PAGES_SEARCH_EDIT_HINT = "pages_search_edit_hint"
    private const val KEY_LAST_TIME_LOCATION_LATITUDE = "lastTimeLocationLatitude"
    private const val KEY_LAST_TIME_LOCATION_LONGITUDE = "lastTimeLocationLongitude"

    /**
     * Each read and write below goes through this call, so all guide keys land in the same named
     * store.
     */
    @JvmStatic
    fun getGuideStore(): KeyValueStore = KeyValueStore.getNamed(PREF_NAME_GUIDE)

    /** 未保存过位置时为 0。 */
    val lastTimeLocationLatitude: Float
        get() = CapaPreferenceUtils.getFloat(KEY_LAST_TIME_LOCATION_LATITUDE, 0f)

    /**
     * Defaults to 0 like the latitude, so a stored 0 cannot be told apart from no saved location.
     */
    val lastTimeLocationLongitude: Float
        get() = CapaPreferenceUtils.getFloat(KEY_LAST_TIME_LOCATION_LONGITUDE, 0f)

    /** 作者切换气泡是否还要出现：从未写过时为 true，出现一次后由调用方置为 false。 */
    @JvmStatic
    fun isAuthorChangeGuideBubbleShown(): Boolean = getGuideStore().getBoolean(KEY_AUTHOR_CHANGE_GUIDE_BUBBLE, true)

    @JvmStatic
    fun setAuthorChangeGuideBubbleShown(show: Boolean) {
        getGuideStore().putBoolean(KEY_AUTHOR_CHANGE_GUIDE_BUBBLE, show)
    }

    /** 用户点过作者切换后，调用方写入 -1。 */
    @JvmStatic
    fun setImageCreateAuthorChangeGuideShowTime(time: Long) {
        getGuideStore().putLong(KEY_IMAGE_CREATE_AUTHOR_CHANGE_GUIDE_TIME, time)
    }

    /**
     * Falls back to defaultHint both when the key is missing and when the store returns null.
     */
    @JvmStatic
    fun getPagesSearchEditHint(defaultHint: String): String =
        getGuideStore().getString(KEY_PAGES_SEARCH_EDIT_HINT, defaultHint) ?: defaultHint

    @JvmStatic
    fun setPagesSearchEditHint(hint: String) {
        getGuideStore().putString(KEY_PAGES_SEARCH_EDIT_HINT, hint)
    }
}
