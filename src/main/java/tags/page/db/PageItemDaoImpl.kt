package tags.page.db

import app.sticker.PageItem

/**
 * The tag pages' history as the tag library reads it: every picked page but vendors, or for text
 * notes only the pages (no user-made or user pages); newest first.
 */
class PageItemDaoImpl(private val dao: PageItemDao) {

    fun queryAllTags(): List<PageItem> = dao.getRecentPages()

    fun queryTextTags(): List<PageItem> = dao.getRecentNonUserPages()

    fun clearHistory(): Int = dao.deleteAll()
}
