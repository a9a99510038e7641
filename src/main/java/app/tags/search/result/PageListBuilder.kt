/*
 * Turns a page search result into a flat list of adapter rows for a sectioned list, and keeps the
 * last built list so a later expand call can change it in place. buildPageItems emits a users
 * section, a price section and one section per group. It caps the rows shown and adds load-more
 * rows that carry the full item list and how many were shown. expandPageGroup then finds the first
 * unexpanded load-more row of a given page type and replaces it with the rows past its shown
 * count. Each public method returns the stored list instance itself, so callers share it.
 */
package app.tags.search.result

import android.content.Context
import app.tags.loadmore.PageTypes
import app.sticker.PageAdapterItem
import app.sticker.PagePriceItem
import app.sticker.PageSearchResult
import app.sticker.UserItem
import xy.utils.device.ListUtils
import com.lorvodex.tags.library.R

class PageListBuilder {
    /**
     * Holds the list most recently built or expanded: buildPageItems replaces it, expandPageGroup
     * changes it in place and clearDataList empties it.
     */
    private var mDefaultTypeAdapterData: ArrayList<PageAdapterItem> = ArrayList<PageAdapterItem>()

    /**
     * Empties the stored list in place and returns that same instance, so any holder of the
     * reference sees it empty too.
     */
    fun clearDataList(): ArrayList<PageAdapterItem> {
        mDefaultTypeAdapterData.clear()
        return mDefaultTypeAdapterData
    }

    /**
     * 页面搜索结果组装类
     */
    fun buildPageItems(context: Context, result: PageSearchResult): ArrayList<PageAdapterItem> {
        val list = ArrayList<PageAdapterItem>()

        // Users are capped at showConfig.userCount: with 5 users and a cap of 3 the first 3 are
        // copied, while with 2 users and a cap of 3 the result's own list is used.
        var renders = ArrayList<UserItem>()
        if (result.showConfig.userCount < result.users.size) {
            renders.addAll(result.users.subList(0, result.showConfig.userCount))
        } else {
            renders = result.users
        }
        // The users section is one title row followed by a single row that holds all shown users.
        if (!ListUtils.isListEmpty(renders)) {
            list.add(PageAdapterItem.createTitleItem(context.getString(R.string.tag_pages_search_users_title)))
            list.add(PageAdapterItem.createUserItem(renders))
        }
        if (!ListUtils.isListEmpty(result.priceItems)) {
            list.add(PageAdapterItem.createTitleItem(context.getString(R.string.tag_pages_result_price_title)))
            // Only the first priceCount items become rows, so 5 items with priceCount 2 give rows
            // for items 0 and 1.
            result.priceItems.forEachIndexed { index, pagePriceItem ->
                if (index < result.showConfig.priceCount) {
                    list.add(PageAdapterItem.createPageItem(pagePriceItem.pageItem))
                }
            }
            if (result.priceItems.size > result.showConfig.priceCount) {
                // The load-more row takes its type from the first price item and carries every
                // price item converted to page items, with priceCount as its shown count, so
                // expanding adds items from that index on.
                list.add(PageAdapterItem.createLoadMoreItem(context.getString(R.string.tag_pages_result_price_load), result.priceItems[0].type, PagePriceItem.toPageItems(result.priceItems), result.showConfig.priceCount, false))
            }
        }

        val goups = result.groups
        if (!ListUtils.isListEmpty(goups)) {
            var isCustomPage = false
            var nonEmptyShowMoreItems = 0
            // The first pass counts groups with non-empty item lists, and takes the custom flag
            // only from the first item of group 0; a later group cannot set it.
            goups.forEachIndexed { index, page ->
                val ps = page.pageItems
                //判断是否同一分类下分页显示
                if (!ListUtils.isListEmpty(ps)) {
                    nonEmptyShowMoreItems++
                }
                //同一分类下是否是自定义页面
                if (index == 0 && !ListUtils.isListEmpty(ps)) {
                    isCustomPage = PageTypes.isCustomType(ps[0].type)
                }
            }

            // In the custom layout, group 0 is shown in full under a custom header, with no title
            // row and no load-more row.
            if (isCustomPage && nonEmptyShowMoreItems > 0 && !ListUtils.isListEmpty(goups[0].pageItems)) {
                //同一分类下显示展开更多
                list.add(PageAdapterItem.createCustomHeaderItem())
                goups[0].pageItems.forEach {
                    list.add(PageAdapterItem.createPageItem(it))
                }
                goups.forEachIndexed { index, page ->
                    if (index > 0) {
                        val ps = page.pageItems
                        if (!ListUtils.isListEmpty(ps)) {
                            list.add(PageAdapterItem.createTitleItem(page.title))
                            ps.forEachIndexed { index, gItem ->
                                if (nonEmptyShowMoreItems == 2 || index < 3) {
                                    list.add(PageAdapterItem.createPageItem(gItem))
                                }
                            }
                            if (nonEmptyShowMoreItems > 2 && page.pageItems.size > 3) {
                                list.add(PageAdapterItem.createLoadMoreItem(context.getString(R.string.tag_pages_result_price_load), ps[0].type, ps, 3, false))
                            }
                        }
                    }
                }

            } else {
                //默认同一分类下显示3条，点击查看更多
                goups.forEach { page ->
                    val ps = page.pageItems
                    if (!ListUtils.isListEmpty(ps)) {
                        list.add(PageAdapterItem.createTitleItem(page.title))
                        ps.forEachIndexed { index, gItem ->
                            if (nonEmptyShowMoreItems == 1 || index < 3) {
                                list.add(PageAdapterItem.createPageItem(gItem))
                            }
                        }
                        if (nonEmptyShowMoreItems > 1 && page.pageItems.size > 3) {
                            list.add(PageAdapterItem.createLoadMoreItem(context.getString(R.string.tag_pages_result_price_load), ps[0].type, ps, 3, false))
                        }
                    }
                }
            }
        }

        // The count includes title and load-more rows, so a title plus 5 items (6 rows) gets no
        // bottom row.
        if (list.size >= 7) {
            //底部ITEM
            list.add(PageAdapterItem.createBottomItem())
        }
        // Storing the built list lets expandPageGroup work on exactly what was last returned.
        mDefaultTypeAdapterData = list
        return list
    }

    fun expandPageGroup(type: String?): ArrayList<PageAdapterItem> {
        val dataList = mDefaultTypeAdapterData
        // For an empty list lastIndex is -1, so the scan is skipped and the list is returned
        // unchanged.
        val lastIndex: Int = dataList.size -1
        if (lastIndex >= 0) run simpleLabel@ {
            var i = 0
            // The loop tests index i, then compares i with lastIndex before incrementing, so it
            // visits each index from 0 to lastIndex once.
            do {
                val pageAdapterItem = dataList[i] as PageAdapterItem
                // Only the first unexpanded load-more row whose pageType equals type is acted on;
                // if none matches, the list stays as it was.
                if (pageAdapterItem.itemType == PageAdapterItem.TYPE_LOAD_MORE &&
                        pageAdapterItem.pageType == type &&
                        !pageAdapterItem.isExpanded
                ) {
                    dataList.remove(pageAdapterItem)
                    //将剩余未显示的列表项添加到列表中
                    val newList = ArrayList<PageAdapterItem>()
                    pageAdapterItem.pageItems.forEachIndexed{index, pageItem ->
                        if (index >= pageAdapterItem.shownCount) {
                            newList.add(PageAdapterItem.createPageItem(pageItem))
                        }
                    }
                    // Inserting at i, where the load-more row stood, puts the hidden items right
                    // after those already shown.
                    dataList.addAll(i, newList)
                    // Leaves the run block at once, skipping the rest of the scan.
                    return@simpleLabel
                }
            } while (i++ != lastIndex)
        }
        mDefaultTypeAdapterData = dataList
        return dataList
    }
}
