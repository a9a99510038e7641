package tags.page.db

import app.storage3.DatabaseConfig
import com.lorvodex.tags.library.manager.TagsDataBase

/**
 * How [TagsDatabaseHolder] opens the tag history database.
 */
class DatabaseCallback : DatabaseConfig() {
    override fun getDatabaseClass(): Class<*> = TagsDataBase::class.java

    override fun getDatabaseName(): String = "tags_library.db"
}
