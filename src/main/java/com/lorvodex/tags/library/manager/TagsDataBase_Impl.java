/*
 * Provides Room's concrete database for a single page_item table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates the schema, then wraps it in a
 * helper from the configured factory. createInvalidationTracker names the table Room watches for
 * changes, clearAllTables empties it off the main thread, and getItemDao lazily builds one shared
 * PageItemDao. The DDL in createAllTables and the expected columns in onValidateSchema must agree
 * column for column, and the hash written into room_master_table must match the one passed to
 * RoomOpenHelper.
 */
package com.lorvodex.tags.library.manager;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import tags.page.db.PageItemDao;
import tags.page.db.PageItemDaoImpl2;

public final class TagsDataBase_Impl extends TagsDataBase {
  /**
   * Volatile so that the unlocked null check in getItemDao sees a fully built instance published
   * by another thread.
   */
  private volatile PageItemDao itemDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The Delegate argument is the schema version that Room compares with the stored database
    // version to decide whether to migrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // id is the TEXT primary key, followed and number are NOT NULL integers, and every other
        // column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_item` (`type` TEXT, `id` TEXT NOT NULL, `link` TEXT, `image` TEXT, `name` TEXT, `subtitle` TEXT, `followed` INTEGER NOT NULL, `time` INTEGER, `number` INTEGER NOT NULL, `exchange` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper checks on open to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2684c450dc5768dcf75b30d561d5bf8f')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs during destructive migration, and registered callbacks hear about it only after the
        // table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `page_item`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set up before user callbacks run, so
        // those callbacks can already query and observe changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPageItem = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are the name, SQL type, not-null flag, primary-key position (1 for id,
        // 0 elsewhere) and default value.
        _columnsPageItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPageItem.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, 1));
        _columnsPageItem.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsPageItem.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
        _columnsPageItem.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageItem = new TableInfo("page_item", _columnsPageItem, _foreignKeysPageItem, _indicesPageItem);
        // Reads the table as it exists on disk; any difference in columns, keys or indices returns
        // a failed result holding the expected and found descriptions.
        final TableInfo _existingPageItem = TableInfo.read(_db, "page_item");
        if (! _infoPageItem.equals(_existingPageItem)) {
          return new RoomOpenHelper.ValidationResult(false, "page_item(com.lorvodex.tags.library.entity.PageItem).\n"
                  + " Expected:\n" + _infoPageItem + "\n"
                  + " Found:\n" + _existingPageItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "2684c450dc5768dcf75b30d561d5bf8f", "86cd855c12d7acd61b508c96217e89cd");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the configured factory, while this method supplies only the
    // name and the open callback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so page_item is the only table tracked for
    // invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "page_item");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `page_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, and VACUUM follows only when no
      // outer transaction is still open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PageItemDao getItemDao() {
    // Double-checked locking: the fast path skips the lock, and the second null check under the
    // lock ensures that two racing threads build only one PageItemDaoImpl2.
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new PageItemDaoImpl2(this);
        }
        return itemDao;
      }
    }
  }
}
