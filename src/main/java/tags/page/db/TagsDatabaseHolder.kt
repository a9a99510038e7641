/*
 * Gives access to the page-item DAO of the tags database. The database is looked up on first
 * access and cached, while each read of pageItemDao or instance wraps its DAO in a new
 * PageItemDaoImpl. initialize registers the database with the router and only prints any exception
 * it throws.
 */
package tags.page.db

import android.content.Context
import app.core.storage.db.DatabaseRouter
import com.lorvodex.tags.library.manager.TagsDataBase

class TagsDatabaseHolder {

    companion object {
        private val tagsDB by lazy { DatabaseRouter.getDatabase(TagsDataBase::class.java) }

        val pageItemDao: PageItemDaoImpl
            get() = PageItemDaoImpl(tagsDB.getItemDao())

        /** The history as the pages write it: [PageItemDaoImpl.insert] stores off the main thread. */
        val instance: PageItemDaoImpl
            get() = pageItemDao

        /**
         * 初始化tags相关的表
         */
        fun initialize(context: Context) {
            try {
                DatabaseRouter.init(context, DatabaseCallback())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
