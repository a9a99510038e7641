package com.app.tags.library.entity

import android.content.Context
import app.sticker.PageItem

/**
 * A row of the tag pages' lists: a section's title, a page, or a folded section's "more" row
 * ([key] names the section).
 */
class PagesDefaultItem(
    val type: Int,
    val key: String = "",
    val title: String = "",
    val pageItem: PageItem? = null
) {
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_PAGE = 1
        const val TYPE_MORE = 2

        /** A folded section shows this many pages and a "more" row. */
        private const val FOLDED_COUNT = 3

        /** The rows of [data]'s sections that have pages: all of an opened section, the first few of a folded one. */
        fun buildItems(context: Context?, data: DefaultData?, openMap: HashMap<String, Boolean>?): ArrayList<PagesDefaultItem> {
            val items = ArrayList<PagesDefaultItem>()
            if (context == null || data == null) {
                return items
            }
            data.sections().forEach { (key, title, pages) ->
                if (pages.isEmpty()) {
                    return@forEach
                }
                items.add(PagesDefaultItem(TYPE_TITLE, key, context.getString(title)))
                val open = openMap?.get(key) == true
                (if (open) pages else pages.take(FOLDED_COUNT)).forEach {
                    items.add(PagesDefaultItem(TYPE_PAGE, key, it.name ?: "", it))
                }
                if (!open && pages.size > FOLDED_COUNT) {
                    items.add(PagesDefaultItem(TYPE_MORE, key))
                }
            }
            return items
        }

        /** One row a page (a search's result). */
        fun pageRows(pages: List<PageItem>): ArrayList<PagesDefaultItem> =
            pages.mapTo(ArrayList()) { PagesDefaultItem(TYPE_PAGE, "", it.name ?: "", it) }
    }
}
