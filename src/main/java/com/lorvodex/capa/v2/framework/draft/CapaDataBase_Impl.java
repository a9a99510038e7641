/*
 * Opens the drafts database through Room's open helper. createOpenHelper wraps a delegate that
 * creates, drops, opens and validates the note_draft table, then hands the SQLite configuration to
 * the configured factory. createInvalidationTracker watches note_draft so observers hear of its
 * changes. clearAllTables empties the table in a transaction, then checkpoints and vacuums the
 * file. noteDraftDao builds one DAO lazily and returns that same instance on later calls.
 */
package com.lorvodex.capa.v2.framework.draft;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import app.draft.db.NoteDraftDao;
import app.draft.db.NoteDraftDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of CapaDataBase: the note_draft table with the columns NoteDraftDaoImpl
 * binds and reads.
 */
public final class CapaDataBase_Impl extends CapaDataBase {
  /**
   * Written into room_master_table on create and passed to RoomOpenHelper as both identity hashes.
   * Room compares the stored value with it when opening, so it must change whenever the schema
   * changes.
   */
  private static final String IDENTITY_HASH = "c6f1f2a0c0e54a1b8d3a2f7e9b4c5d61";

  /**
   * Volatile so a thread taking noteDraftDao's unlocked fast path sees a DAO that another thread
   * assigned inside the lock.
   */
  private volatile NoteDraftDao noteDraftDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // This version must equal the @Database version. A file at any other version goes through
    // Room's migration path before onValidateSchema runs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // INTEGER NOT NULL columns need a value in every row, while TEXT columns may hold null. IF
        // NOT EXISTS makes a repeat call leave an existing table as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_draft` (`draft_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_id` TEXT, `note_id` TEXT, `source` TEXT, `user_id` TEXT, `note_source` INTEGER NOT NULL, `note_desc` TEXT, `note_title` TEXT, `edit_status` INTEGER NOT NULL, `post_status` INTEGER NOT NULL, `cover_image` TEXT, `create_date` INTEGER NOT NULL, `auto_save` INTEGER NOT NULL, `is_snapshot` INTEGER NOT NULL, `reason` INTEGER NOT NULL, `content` TEXT, `page_id` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `error_tip` TEXT, `external1` TEXT, `external2` TEXT, `session_id` TEXT, `note_type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 lets INSERT OR REPLACE keep a single row that holds the current
        // hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The callbacks run after the drop, so they see a database without the drafts table.
        _db.execSQL("DROP TABLE IF EXISTS `note_draft`");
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
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, since either may use it.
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
        final TableInfo _existing = TableInfo.read(_db, "note_draft");
        // Columns are matched by name only: a table made by an older version that later
        // migrations grew is as good as a new one.
        final String[] _columns = {"draft_id", "sub_id", "note_id", "source", "user_id", "note_source",
            "note_desc", "note_title", "edit_status", "post_status", "cover_image", "create_date",
            "auto_save", "is_snapshot", "reason", "content", "page_id", "version_code", "error_tip",
            "external1", "external2", "session_id", "note_type"};
        // Returns at the first missing column, so the message names only that one. A table lacking
        // both session_id and note_type reports session_id, the earlier name in the array.
        for (String _column : _columns) {
          if (!_existing.columns.containsKey(_column)) {
            return new RoomOpenHelper.ValidationResult(false, "note_draft(app.entities2.NoteDraft) lacks " + _column + ".\n Found:\n" + _existing);
          }
        }
        // Types, nullability and extra columns are not checked, so a table with more columns than
        // these still passes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from config; SupportSQLiteOpenHelper opens an in-memory database when
    // the name is null.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only note_draft is watched, with no shadow tables or views mapped onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note_draft");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete and the VACUUM below block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes the rows but keeps the table and its schema.
      _db.execSQL("DELETE FROM `note_draft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it runs even when the delete failed. The full checkpoint flushes the
      // WAL into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDraftDao noteDraftDao() {
    // Double-checked locking: the first caller builds NoteDraftDaoImpl under the lock, and later
    // calls return the same instance without locking.
    if (noteDraftDao != null) {
      return noteDraftDao;
    } else {
      synchronized (this) {
        if (noteDraftDao == null) {
          noteDraftDao = new NoteDraftDaoImpl(this);
        }
        return noteDraftDao;
      }
    }
  }
}
