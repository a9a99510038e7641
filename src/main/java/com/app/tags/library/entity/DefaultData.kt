package com.app.tags.library.entity

import app.sticker.PageItem
import app.sticker.PageType
import com.google.gson.annotations.SerializedName
import com.lorvodex.tags.library.R

/**
 * What the tag pages offer before a search: the pages in sections (history, the user's own pages,
 * recommended pages near the location, users), the page types ([tags]), the search box's hint and
 * a record tag to add.
 */
class DefaultData {
    @SerializedName("history_items")
    var historyItems: ArrayList<PageItem>? = ArrayList()

    @SerializedName("custom_items")
    var customItems: ArrayList<PageItem>? = ArrayList()

    @SerializedName("recommend_items")
    var recommendItems: ArrayList<PageItem>? = ArrayList()

    @SerializedName("user_items")
    var userItems: ArrayList<PageItem>? = ArrayList()

    @SerializedName("search_hint")
    val searchHint: String? = null

    @SerializedName("record")
    var recordResult: RecordResult? = null

    var tags: ArrayList<PageType> = ArrayList()

    /** The sections in the order the page lists them: key, title, pages. */
    fun sections(): List<Triple<String, Int, List<PageItem>>> = listOf(
        Triple(keyHistory(), R.string.tag_pages_section_history, historyItems.orEmpty()),
        Triple(keyCustom(), R.string.tag_pages_section_custom, customItems.orEmpty()),
        Triple(keyPage(), R.string.tag_pages_section_page, recommendItems.orEmpty()),
        Triple(keyUser(), R.string.tag_pages_section_user, userItems.orEmpty())
    )

    companion object {
        fun keyHistory() = "history"

        fun keyCustom() = "custom"

        fun keyPage() = "page"

        fun keyUser() = "user"

        /**
         * One open flag for each section of [data]: a section the user already opened stays open,
         * the others start folded.
         */
        fun mergeOpenLoadMap(data: DefaultData?, openMap: HashMap<String, Boolean>?): HashMap<String, Boolean> {
            val merged = HashMap<String, Boolean>()
            data?.sections()?.forEach { (key, _, _) ->
                merged[key] = openMap?.get(key) ?: false
            }
            return merged
        }
    }
}
