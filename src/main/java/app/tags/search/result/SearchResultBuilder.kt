/*
 * Turns a SearchResult into a flat list of SearchItem rows for a search list: title rows, one user
 * row, page rows, load-more rows and a footer. buildSearchItems builds this list, keeps it as the
 * builder's current list and returns that same object. expandGroup then changes that stored list
 * in place, swapping one load-more row for the rows it held back. So expandGroup must run after
 * buildSearchItems, because it only finds load-more rows in the list that call stored. clear
 * empties the stored list.
 */
package app.tags.search.result

import android.content.Context
import app.sticker.PagePriceItem
import app.sticker.SearchItem
import app.sticker.SearchResult
import app.sticker.UserItem
import com.lorvodex.tags.library.R
import xy.utils.device.ListUtils

class SearchResultBuilder {
    /**
     * Holds the same list object that buildSearchItems returned; expandGroup changes and returns
     * this object, so a caller holding the list sees every change.
     */
    private var mSearchAdapterData = ArrayList<SearchItem>()

    /**
     * 清空数据
     */
    fun clear() {
        // Empties the list in place, so the list the caller got from buildSearchItems is emptied
        // too.
        mSearchAdapterData.clear()
    }

    /**
     * 拼装数据
     */
    fun buildSearchItems(context: Context, result: SearchResult): ArrayList<SearchItem> {
        val searchItems = ArrayList<SearchItem>()
        var users: ArrayList<UserItem>? = null
        // Users are used only when config is also present; without config the user section is
        // skipped even if users exist.
        if (result.users != null && result.config != null) {
            // 限制搜索结果数目
            if (result.config.userLimit < result.users.size) {
                // With userLimit 3 and five users, a new list with the first three is made; with
                // five users or fewer, the original list is used as it is.
                users = ArrayList()
                users.addAll(result.users.subList(0, result.config.userLimit))
            } else {
                users = result.users
            }
        }

        if (users != null && !users.isEmpty()) {
            val titleItem = SearchItem()
            titleItem.type = SearchItem.titleType()
            titleItem.title = context.getString(R.string.tag_pages_search_users_title)
            searchItems.add(titleItem)
            val userTitem = SearchItem()
            userTitem.type = SearchItem.userType()
            userTitem.users = users
            searchItems.add(userTitem)
        }

        // With five price items and priceLimit 3, this adds a title, three page rows and one
        // load-more row; with three items or fewer, no load-more row is added.
        if (!ListUtils.isListEmpty(result.priceItems) && result.config != null) {
            val titleItem = SearchItem()
            titleItem.type = SearchItem.titleType()
            titleItem.title = context.getString(R.string.tag_pages_result_price_title)
            searchItems.add(titleItem)
            result.priceItems.forEachIndexed { i, priceItem ->
                if (i < result.config.priceLimit) {
                    val pageItem = SearchItem()
                    pageItem.type = SearchItem.pageItemType()
                    pageItem.pageItem = priceItem.pageItem
                    searchItems.add(pageItem)
                }
            }

            if (result.priceItems.size > result.config.priceLimit) {
                val loadItem = SearchItem()
                loadItem.type = SearchItem.loadMoreType()
                loadItem.loadText = context.getString(R.string.tag_pages_result_price_load)
                // expandGroup finds this row by matching this itemType, which comes from the first
                // price item.
                loadItem.itemType = result.priceItems[0].type
                // The load-more row holds the summarized list of all price items; expandGroup adds
                // the entries from index loadCount on.
                loadItem.pageItems = PagePriceItem.summarize(result.priceItems)
                loadItem.loadCount = result.config.priceLimit
                loadItem.isExpanded = false
                searchItems.add(loadItem)
            }
        }

        val groups = result.groups
        if (!ListUtils.isListEmpty(groups)) {
            var isCustomHead = false
            var notNullCount = 0
            // The first pass counts groups whose pageItems are not empty and checks whether the
            // first item of group 0 is of type "custom" or "create_page".
            groups.forEachIndexed { i, group ->
                val pageItems = group.pageItems
                if (!ListUtils.isListEmpty(pageItems))
                    ++notNullCount
                if (i == 0 && !ListUtils.isListEmpty(pageItems)) {
                    val type = pageItems[0].type
                    if ("custom" == type || "create_page" == type) {
                        isCustomHead = true
                    }
                }
            }
            // 第一组是 custom 或 create_page 类型时，第一组放在创建页面项之后整体展示
            if (isCustomHead && notNullCount > 0 && !ListUtils.isListEmpty(groups[0].pageItems)) {
                val createPageItem = SearchItem()
                createPageItem.type = SearchItem.createPageType()
                searchItems.add(createPageItem)
                // The head group is shown in full right after the create-page row, with no title
                // row and no limit.
                for (item in groups[0].pageItems) {
                    val groupItem = SearchItem()
                    groupItem.type = SearchItem.pageItemType()
                    groupItem.pageItem = item
                    searchItems.add(groupItem)
                }
                groups.forEachIndexed { j, group ->
                    if (j > 0) {
                        val pageItems = group.pageItems
                        if (!ListUtils.isListEmpty(pageItems)) {
                            val pageTouchItem = SearchItem()
                            pageTouchItem.type = SearchItem.titleType()
                            pageTouchItem.title = group.title
                            searchItems.add(pageTouchItem)
                            pageItems.forEachIndexed { index, item ->
                                if (notNullCount == 2 || index < 3) {
                                    val groupItem = SearchItem()
                                    groupItem.type = SearchItem.pageItemType()
                                    groupItem.pageItem = item
                                    searchItems.add(groupItem)
                                }
                            }
                            // Example: seven items with three non-empty groups shows items 0 to 2
                            // and a load-more row with loadCount 3, which later adds items 3 to 6.
                            if (notNullCount > 2 && group.pageItems.size > 3) {
                                val loadItem = SearchItem()
                                loadItem.type = SearchItem.loadMoreType()
                                loadItem.loadText = context.getString(R.string.tag_pages_result_price_load)
                                loadItem.itemType = pageItems[0].type
                                loadItem.pageItems = pageItems
                                loadItem.loadCount = 3
                                loadItem.isExpanded = false
                                searchItems.add(loadItem)
                            }
                        }
                    }
                }
            } else {
                groups.forEachIndexed { _, group ->
                    val pageItems = group.pageItems
                    if (!ListUtils.isListEmpty(pageItems)) {
                        val titleItem = SearchItem()
                        titleItem.type = SearchItem.titleType()
                        titleItem.title = group.title
                        searchItems.add(titleItem)
                        pageItems.forEachIndexed { index, item ->
                            if (notNullCount == 1 || index < 3) {
                                val groupItem = SearchItem()
                                groupItem.type = SearchItem.pageItemType()
                                groupItem.pageItem = item
                                searchItems.add(groupItem)
                            }
                        }
                        if (notNullCount > 1 && group.pageItems.size > 3) {
                            val loadItem = SearchItem()
                            loadItem.type = SearchItem.loadMoreType()
                            loadItem.loadText = context.getString(R.string.tag_pages_result_price_load)
                            loadItem.itemType = pageItems[0].type
                            loadItem.pageItems = pageItems
                            loadItem.loadCount = 3
                            loadItem.isExpanded = false
                            searchItems.add(loadItem)
                        }
                    }
                }
            }
        }
        // The count includes title and load-more rows, so six rows of any kind get no footer and
        // seven do.
        if (searchItems.size >= 7) {
            val footerItem = SearchItem()
            footerItem.type = SearchItem.footerType()
            searchItems.add(footerItem)
        }

        mSearchAdapterData = searchItems

        return searchItems
    }

    /**
     * 展示更多商品，获取数据
     */
    fun expandGroup(type: String?): ArrayList<SearchItem> {
        // dataList is the stored list itself, not a copy, so the changes below change
        // mSearchAdapterData directly.
        val dataList = mSearchAdapterData

        // The bound is set before the loop. The loop breaks right after the only change to the
        // list, so the old bound is never used on the changed list.
        val itemCount = dataList.size - 1
        for (i in 0..itemCount) {
            val item = dataList[i]
            if (item.type == SearchItem.loadMoreType()) {
                // Only the first unexpanded load-more row with a matching itemType is expanded; if
                // two groups share an itemType, each call expands one of them.
                if (item.itemType == type) {
                    if (!item.isExpanded) {
                        // 从列表中移除加载更多数据
                        dataList.remove(item)
                        val moreItems = ArrayList<SearchItem>()
                        // The first loadCount entries are already shown above the load-more row,
                        // so only entries from that index on are turned into page rows.
                        item.pageItems.forEachIndexed { index, pageItem ->
                            if (index >= item.loadCount) {
                                val moreItem = SearchItem()
                                moreItem.type = SearchItem.pageItemType()
                                moreItem.pageItem = pageItem
                                moreItems.add(moreItem)
                            }
                        }
                        // 把更多数据加到列表中
                        dataList.addAll(i, moreItems)
                        break
                    }
                }
            }
        }

        mSearchAdapterData = dataList

        return dataList
    }
}
