/*
 * Opens Room databases from a DatabaseConfig and keeps at most one instance per database class in
 * a static map that every other method reads. open builds a database only when none is cached or
 * the cached one is closed, adding the cipher open helper, migrations and a journal mode as the
 * config asks. getInstance returns null until open has run for that class, and again after
 * closeDatabase, so observer calls made then do nothing.
 */
package app.storage3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.storage3.cipher.CipherBuilder;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.database.SQLiteGlobal;
import com.lorvodex.xhs.xhsstorage.XhsDatabase;

import java.util.concurrent.ConcurrentHashMap;

public class DatabaseRouter {
    /**
     * Keyed by config.getDatabaseClass(); values are cast back to the caller's type on read.
     */
    private static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();

    private DatabaseRouter() {
    }

    /**
     * 获取数据库
     */
    public static <T extends XhsDatabase> T getInstance(@NonNull Class<T> dbClass) {
        return (T) instances.get(dbClass);
    }

    /**
     * 打开数据库
     */
    public static <T extends XhsDatabase> void open(@NonNull Context context,
                                                    @NonNull DatabaseConfig config) {
        // A closed instance left in the map is rebuilt and replaces the old entry.
        T database = getInstance((Class<T>) config.getDatabaseClass());
        if (database == null || !database.isOpen()) {
            RoomDatabase.Builder<T> builder = Room.databaseBuilder(context,
                    (Class<T>) config.getDatabaseClass(), config.getDatabaseName());
            if (config.allowMainThreadQueries()) {
                builder.allowMainThreadQueries();
            }
            if (config.getCipherKey() != null) {
                // Page size and KDF iteration count are fixed here for every encrypted database;
                // the config supplies only the passphrase and the WAL flag.
                SQLiteCipherSpec cipherSpec = new SQLiteCipherSpec().setPageSize(1024).setKDFIteration(64000);
                builder.openHelperFactory(new CipherBuilder()
                        .setPassphrase(config.getCipherKey())
                        .setCipherSpec(cipherSpec)
                        .setWriteAheadLogging(config.isWriteAheadLogging()));
            }
            if (config.getMigrations() != null) {
                builder.addMigrations(config.getMigrations());
            }
            // The same WAL flag also goes to the cipher helper above, so both are set from one
            // config value.
            if (config.isWriteAheadLogging()) {
                builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
            } else {
                builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
            }
            database = (T) builder.build();
            instances.put(config.getDatabaseClass(), database);
        }
    }

    public static void loadNativeLibrary(Context context) {
        try {
            SQLiteGlobal.loadLib();
        } catch (Throwable e) {
            // Any Throwable from SQLiteGlobal, including a link error, triggers a load of "reddb"
            // through ReLinker instead.
            ReLinker.loadLibrary(context, "reddb");
        }
    }

    /**
     * 注册表变动监听器
     */
    public static <T extends XhsDatabase> void addObserver(@NonNull Class<T> dbClass,
                                                           TableObserver observer) {
        T database = getInstance(dbClass);
        if (database != null) {
            database.getInvalidationTracker().addObserver(observer);
        }
    }

    /**
     * 关闭数据库
     */
    public static <T extends XhsDatabase> void closeDatabase(@NonNull Class<T> dbClass) {
        T database = getInstance(dbClass);
        if (database != null) {
            // Removing the entry after close lets a later open build a new instance.
            database.close();
            instances.remove(dbClass);
        }
    }

    /**
     * 移除表变动监听器
     */
    public static <T extends XhsDatabase> void removeObserver(@NonNull Class<T> dbClass,
                                                              TableObserver observer) {
        T database = getInstance(dbClass);
        if (database != null) {
            database.getInvalidationTracker().removeObserver(observer);
        }
    }
}
