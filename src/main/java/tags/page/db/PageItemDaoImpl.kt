package tags.page.db

import app.sticker.PageItem
import app.util.thread.ThreadUtils

/**
 * The tag pages' history as the tag library reads it: every picked page but vendors, or for text
 * notes only the pages (no user-made or user pages); newest first.
 */
class PageItemDaoImpl(private val dao: PageItemDao) {

    fun queryAllTags(): List<PageItem> = dao.getRecentPages()

    fun queryTextTags(): List<PageItem> = dao.getRecentNonUserPages()

    fun clearHistory(): Int = dao.deleteAll()

    /** Stores a picked page (a page picked again replaces its row) on the "tags" task thread. */
    fun insert(item: PageItem) {
        ThreadUtils.runTask("tags", Runnable { dao.insertPage(item) })
    }
}
