/*
 * Maps a page type string to a drawable resource id, with one set for page rows and one for
 * history rows; null and unknown types get a default icon.
 */
package tags.page.icon

import com.lorvodex.tags.library.R

object PageIconMapper {
    /**
     * 页面类型对应的图标id
     */
    fun getPageIcon(type: String?): Int {
        // "location" and "location_page" share an icon, as do "create_page" and "custom".
        return when (type) {
            "user" -> R.drawable.tags_dark_page_user_icon
            "brand_page" -> R.drawable.tags_dark_page_brand_icon
            "location", "location_page" -> R.drawable.tags_dark_page_location_icon
            "book_page" -> R.drawable.tags_dark_page_book_icon
            "movie_page" -> R.drawable.tags_dark_page_movie_icon
            "goods" -> R.drawable.tags_dark_page_goods_icon
            "create_page", "custom" -> R.drawable.tags_dark_page_create_icon
            "vendor" -> R.drawable.tags_page_vendor_item_icon_light
            else -> R.drawable.tags_page_default_item_icon_dark
        }
    }

    /**
     * 历史页面类型对应的图标id
     */
    fun getHistoryIcon(type: String?): Int {
        // "create_page" has no history entry, so it falls through to the default; the "custom"
        // branch returns that same default drawable.
        return when (type) {
            "user" -> R.drawable.tags_drak_history_user_icon
            "brand_page" -> R.drawable.tags_drak_history_brand_icon
            "book_page" -> R.drawable.tags_drak_history_book_icon
            "movie_page" -> R.drawable.tags_drak_history_movie_icon
            "goods" -> R.drawable.tags_drak_history_goods_icon
            "location" -> R.drawable.tags_drak_history_location_icon
            "location_page" -> R.drawable.tags_drak_history_location_icon
            "vendor" -> R.drawable.tags_page_history_vendor_icon_light
            "custom" -> R.drawable.tags_page_history_default_icon_light
            else -> R.drawable.tags_page_history_default_icon_light
        }
    }
}
