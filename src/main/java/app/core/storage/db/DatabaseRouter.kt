package app.core.storage.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.storage3.DatabaseConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens each database once, as its config names it, and hands it to whoever asks for its class.
 */
object DatabaseRouter {
    private val databases = ConcurrentHashMap<Class<*>, RoomDatabase>()

    @JvmStatic
    fun init(context: Context, config: DatabaseConfig) {
        databases.getOrPut(config.databaseClass) {
            @Suppress("UNCHECKED_CAST")
            val builder = Room.databaseBuilder(context.applicationContext,
                config.databaseClass as Class<RoomDatabase>, config.databaseName)
            config.migrations?.let { builder.addMigrations(*it) }
            if (config.allowMainThreadQueries()) builder.allowMainThreadQueries()
            builder.build()
        }
    }

    /** The database opened by [init] for [dbClass]; asking before it is opened is an error. */
    @JvmStatic
    fun <T : RoomDatabase> getDatabase(dbClass: Class<T>): T =
        dbClass.cast(databases[dbClass] ?: throw IllegalStateException("${dbClass.simpleName} is not opened"))!!
}
