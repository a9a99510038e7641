/*
 * Turns page search responses into flat lists of SeekItem rows and keeps the last list built in
 * seekItems, so that expandSeekItem can later put more rows into it. buildSeekItemsFromResult
 * picks one list from a PageTypeResponse by the PageType string. buildSeekItemsFromTags filters a
 * PageSearchResult's tag groups by item type strings, mostly through buildTagItems. Each build
 * call replaces the stored list, and expandSeekItem and clear change that stored list in place, so
 * callers holding a returned list see those changes.
 */
package app.tags.search.result

import android.content.Context

import com.lorvodex.tags.library.R

import app.sticker.PageGroup
import app.sticker.PageSearchResult
import app.sticker.PageType
import app.sticker.PageTypeResponse
import app.core.tags.library.sticker.SeekItem

import xy.utils.device.ListUtils

class PageSeekBuilder {
    /**
     * Shared by every public method. The builders replace this reference, while clear and
     * expandSeekItem change the same object that was last returned.
     */
    private var seekItems = ArrayList<SeekItem>()

    /**
     * Returns the leading custom or create_page entry of the first group, if present, then every
     * item in any group whose type equals one of tagTypes, in group and item order. For example,
     * groups [[custom, book_page], [book_page, other]] with "book_page" give custom, book_page,
     * book_page. The leading entry is added a second time only if its type is also listed in
     * tagTypes.
     */
    private fun buildTagItems(pageGroups: ArrayList<PageGroup>, vararg tagTypes: String): ArrayList<SeekItem> {
        val tagItems = ArrayList<SeekItem>()
        // Returning here also keeps pageGroups[0] below from being read on an empty list.
        if (pageGroups.isEmpty() || tagTypes.isEmpty()) {
            return tagItems
        }

        // a leading custom or create page entry of the first group is always shown
        run customPage@{
            val items = pageGroups[0].pageItems
            if (items.isEmpty()) {
                return@customPage
            }

            val item = items.first()
            when (item.type()) {
                "custom", "create_page" -> {
                    tagItems.add(SeekItem.fromPageItem(item))
                }
                else -> return@customPage
            }
        }

        // An item is checked against each requested type, so it is added once for every type
        // string it equals.
        pageGroups.forEach { group ->
            group.pageItems.forEach { item ->
                tagTypes.forEach { type ->
                    if (item.type() == type) {
                        tagItems.add(SeekItem.fromPageItem(item))
                    }
                }
            }
        }

        return tagItems
    }

    /**
     * Clears the list in place, so a list returned earlier by a builder becomes empty too.
     */
    fun clear() {
        seekItems.clear()
    }

    /**
     * For each known type, reads the matching list from result. If that list is not empty, it adds
     * a title row with the default string, then one row per entry. Users and prices are turned
     * into page items first. For example, "movie" with 3 movies gives 4 rows. An unknown type or
     * an empty list gives an empty list, which still replaces the stored one.
     */
    fun buildSeekItemsFromResult(context: Context, pagesSeekType: PageType, result: PageTypeResponse): ArrayList<SeekItem> {
        val resultItems = ArrayList<SeekItem>()

        when (pagesSeekType.type()) {
            "book" -> {
                val bookList = result.books()
                if (!bookList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    bookList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it))
                    }
                }
            }

            "user" -> {
                val userList = result.users()
                if (!userList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    userList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it.toPageItem()))
                    }
                }
            }

            "brand" -> {
                val itemList = result.brands()
                if (!itemList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    itemList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it))
                    }
                }
            }

            "vendor" -> {
                val itemList = result.vendors()
                if (!itemList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    itemList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it))
                    }
                }
            }

            "goods" -> {
                val itemList = result.goods()
                if (!itemList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    itemList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it))
                    }
                }
            }

            "movie" -> {
                val itemList = result.movies()
                if (!itemList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    itemList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it))
                    }
                }
            }

            "price" -> {
                val priceList = result.prices()
                if (!priceList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    priceList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it.toPageItem()))
                    }
                }
            }

            "location" -> {
                val itemList = result.locations()
                if (!itemList.isEmpty()) {
                    resultItems.add(SeekItem.titleItem(context.getString(R.string.tags_pages_seek_default_title)))
                    itemList.forEach {
                        resultItems.add(SeekItem.fromPageItem(it))
                    }
                }
            }
        }
        // Stored so that a later expandSeekItem call works on these rows.
        seekItems = resultItems
        return seekItems
    }

    /**
     * Most types go through buildTagItems, and "location" accepts two item types. "user" and
     * "price" repeat the leading custom-entry step inline, then add rows from result.users() or
     * result.prices(). Those rows come from the result itself, not from the tag groups.
     */
    fun buildSeekItemsFromTags(context: Context, pagesSeekType: PageType, result: PageSearchResult): ArrayList<SeekItem> {
        val tagItems = ArrayList<SeekItem>()
        val pageGroups = result.tags

        when (pagesSeekType.type()) {
            "book" -> {
                tagItems.addAll(buildTagItems(pageGroups, "book_page"))
            }

            "user" -> {
                // Unlike in buildTagItems, an empty pageGroups only skips this step, and the user
                // rows below are still added.
                run customPage@{
                    if (pageGroups.isEmpty()) {
                        return@customPage
                    }
                    val items = pageGroups[0].pageItems
                    if (items.isEmpty()) {
                        return@customPage
                    }

                    val item = items.first()
                    when (item.type()) {
                        "custom", "create_page" -> {
                            tagItems.add(SeekItem.fromPageItem(item))
                        }
                        else -> return@customPage
                    }
                }

                if (!ListUtils.isListEmpty(result.users())) {
                    // Inserting at index 0 puts the title above the custom entry added just
                    // before. For example, a custom entry and 2 users give title, custom, user,
                    // user.
                    tagItems.add(0, SeekItem.titleItem(pagesSeekType.title()))

                    result.users().forEach {
                        tagItems.add(SeekItem.fromPageItem(it.toPageItem()))
                    }
                }
            }

            "brand" -> {
                tagItems.addAll(buildTagItems(pageGroups, "brand_page"))
            }

            "vendor" -> {
                tagItems.addAll(buildTagItems(pageGroups, "vendor"))
            }

            "goods" -> {
                tagItems.addAll(buildTagItems(pageGroups, "goods"))
            }

            "movie" -> {
                tagItems.addAll(buildTagItems(pageGroups, "movie_page"))
            }

            "price" -> {
                run customPage@{
                    if (pageGroups.isEmpty()) {
                        return@customPage
                    }
                    val items = pageGroups[0].pageItems
                    if (items.isEmpty()) {
                        return@customPage
                    }

                    val item = items.first()
                    when (item.type()) {
                        "custom", "create_page" -> {
                            tagItems.add(SeekItem.fromPageItem(item))
                        }

                        else -> return@customPage
                    }
                }

                if (!ListUtils.isListEmpty(result.prices())) {
                    tagItems.add(0, SeekItem.titleItem(pagesSeekType.title()))

                    result.prices().forEach {
                        tagItems.add(SeekItem.fromPageItem(it.toPageItem()))
                    }
                }
            }

            "location" -> {
                tagItems.addAll(buildTagItems(pageGroups, "location", "location_page"))
            }
        }

        // The count includes title and custom rows. For example, title, custom and 5 users make 7
        // rows, so an eighth "more" row is added. Six rows get none.
        if (tagItems.size >= 7) {
            // long lists get an extra trailing item
            tagItems.add(SeekItem().apply {
                setViewType(SeekItem.moreViewType())
            })
        }
        seekItems = tagItems
        return seekItems
    }

    /**
     * Finds the first row that has the expand view type, whose groupType equals type and that is
     * not yet expanded. It then replaces that row with page rows for its hidden page items. If no
     * row matches, the list is returned unchanged.
     */
    fun expandSeekItem(type: String?): ArrayList<SeekItem> {
        val tagItems = seekItems

        (tagItems.size - 1).let { index ->
            for (i in 0..index) {
                val expandTag = tagItems[i]
                // A row that fails any test is skipped. Reaching the last index without a match
                // just ends the loop.
                if (expandTag.viewType() != SeekItem.expandViewType() || expandTag.groupType() != type || expandTag.isExpanded()) {
                    if (i == index) {
                        break
                    }
                    continue
                }

                // Removing the row first means the new rows inserted at index i take its place.
                tagItems.remove(expandTag)

                // the page items beyond the visible count take the place of the expandable entry
                val expandedItems = ArrayList<SeekItem>()
                // Only items at positions at or beyond visibleCount become rows. For example,
                // visibleCount 3 with 5 page items gives rows for items 3 and 4. If visibleCount
                // is at least the item count, the row simply disappears.
                expandTag.pageItems().forEachIndexed { j, pageItem ->
                    if (j >= expandTag.visibleCount()) {
                        expandedItems.add(SeekItem().apply {
                            setViewType(SeekItem.pageViewType())
                            setPageItem(pageItem)
                        })
                    }
                }

                tagItems.addAll(i, expandedItems)
                // Only the first matching row is expanded on each call.
                break
            }
        }

        // tagItems is the same object as seekItems, so this assignment keeps the reference it
        // already held.
        seekItems = tagItems
        return seekItems
    }
}
