package com.lorvodex.tags.library.manager

import com.lorvodex.xhs.xhsstorage.XhsDatabase
import tags.page.db.PageItemDao

/**
 * The tag library's database: one table, page_item, of the tag pages the user picked (history).
 */
abstract class TagsDataBase : XhsDatabase() {

    abstract fun getItemDao(): PageItemDao
}
