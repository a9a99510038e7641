/*
 * Room DAO for the page_item table: inserts one page, reads the 20 newest rows by time with
 * different type filters, and deletes every row.
 */
package tags.page.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.sticker.PageItem

@Dao
interface PageItemDao {
    @Insert(onConflict = 1)
    fun insertPage(pageItem: PageItem)

    @Query(value = "SELECT * FROM page_item WHERE (type != 'vendor') ORDER by time DESC LIMIT 20")
    fun getRecentPages(): List<PageItem>

    @Query(value = "SELECT * FROM page_item WHERE (type != 'create_page' and type != 'custom' and type != 'user' and type != 'vendor') ORDER by time DESC LIMIT 20")
    fun getRecentNonUserPages(): List<PageItem>

    @Query(value = "DELETE FROM page_item")
    fun deleteAll(): Int
}
