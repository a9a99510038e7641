/*
 * Stores NoteDraft objects in the note_draft table and reads them back, through one Room database
 * handle. The constructor builds one insertion adapter, two delete/update adapters and two
 * reusable shared statements, all tied to the same database. Each write method runs one of them
 * inside its own transaction, which commits only if the statement finishes without throwing. Each
 * read method binds a single argument into a pooled query, finds the cursor columns by name and
 * builds NoteDraft objects. session_id and note_type go to the NoteDraft constructor, and every
 * other column is applied through setters. Booleans are written as 1 or 0, and null strings are
 * written as SQL NULL.
 */
package app.draft.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entities2.NoteDraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NoteDraftDao for one RoomDatabase. The five statement holders are created once per
 * instance in the constructor and then reused by every call, so each method depends on the shared
 * __db for both the SQL and the transaction calls.
 */
public final class NoteDraftDaoImpl implements NoteDraftDao {
  /**
   * The database that every adapter, shared statement and query here runs against. It also
   * supplies beginTransaction, setTransactionSuccessful and endTransaction, which wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole NoteDraft with INSERT OR REPLACE. Only insert uses it, and it returns the new
   * row id from insertAndReturnId.
   */
  private final EntityInsertionAdapter<NoteDraft> __insertionAdapterOfNoteDraft;

  /**
   * Deletes by draft_id alone. Only delete uses it, and every other field of the passed object
   * plays no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<NoteDraft> __deletionAdapterOfNoteDraft;

  /**
   * Rewrites every column of the row whose draft_id matches the passed object. Only update uses
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<NoteDraft> __updateAdapterOfNoteDraft;

  /**
   * Reusable statement that empties the table. deleteAll acquires it and gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one parameter, the draft_id to keep. deleteOtherSnapshots acquires it,
   * binds it and gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSnapshot;

  /**
   * Only creates the statement holders and keeps the database reference. The SQL text of each
   * holder comes from its createQuery override.
   */
  public NoteDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indices below must stay in the same order.
    // Adding a column means changing this SQL, this bind method, the update adapter and the cursor
    // mapping in every query method.
    this.__insertionAdapterOfNoteDraft = new EntityInsertionAdapter<NoteDraft>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a draft id of 0 into NULL, so a NoteDraft whose id is still 0 is not
        // stored with id 0. If draft_id is the table's integer primary key, SQLite then picks a
        // fresh rowid. A nonzero id is stored as given. OR REPLACE removes any existing row that
        // clashes on a unique key before inserting, so inserting a draft whose id already exists
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `note_draft` (`draft_id`,`sub_id`,`note_id`,`source`,`user_id`,`note_source`,`note_desc`,`note_title`,`edit_status`,`post_status`,`cover_image`,`create_date`,`auto_save`,`is_snapshot`,`reason`,`content`,`page_id`,`version_code`,`error_tip`,`external1`,`external2`,`session_id`,`note_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NoteDraft value) {
        // The id is bound without a null check. An id of 0 is allowed and is turned into NULL by
        // the SQL, not here.
        stmt.bindLong(1, value.getDraftId());
        // Each nullable String column takes this branch: null goes through bindNull so the column
        // stores SQL NULL, and any other value goes through bindString. The same shape repeats for
        // sub_id, note_id, source, user_id, note_desc, note_title, cover_image, content,
        // error_tip, external1, external2 and session_id.
        if (value.getSubId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubId());
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSource());
        }
        // user_id is the filter column for most queries below. A draft stored here with a null
        // user_id can never be found by them, because they compare with = and NULL never equals
        // anything.
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        // Numeric getters are bound with no null branch, so each of them must yield a value for
        // the row to be written.
        stmt.bindLong(6, value.getNoteSource());
        if (value.getNoteDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNoteDesc());
        }
        if (value.getNoteTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteTitle());
        }
        // edit_status and post_status are stored as plain integers. This class applies no meaning
        // or range check to either one.
        stmt.bindLong(9, value.getEditStatus());
        stmt.bindLong(10, value.getPostStatus());
        if (value.getCoverImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverImage());
        }
        // create_date is bound as a long, and the list queries sort on it in descending order. A
        // larger value therefore shows up earlier in those lists.
        stmt.bindLong(12, value.getCreateDate());
        // Booleans are stored as exactly 1 or 0. queryManualByUser and queryAutoSaveByUser filter
        // on these two values, so every row written here lands in exactly one of those lists.
        final int _tmp = value.getAutoSave() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // is_snapshot follows the same 1/0 encoding. querySnapshotByUser and the snapshot delete
        // both compare it with 1.
        final int _tmp_1 = value.isSnapshot() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getReason());
        if (value.getContent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContent());
        }
        // page_id and version_code are bound through bindLong, and the queries read them back with
        // getInt.
        stmt.bindLong(17, value.getPageId());
        stmt.bindLong(18, value.getVersionCode());
        if (value.getErrorTip() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getErrorTip());
        }
        if (value.getExternal1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExternal1());
        }
        if (value.getExternal2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExternal2());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSessionId());
        }
        // note_type is the last column and parameter 23. The highest index bound here must equal
        // the number of placeholders in createQuery.
        stmt.bindLong(23, value.getNoteType());
      }
    };
    // The deletion adapter needs only the key, so bind sets a single parameter.
    this.__deletionAdapterOfNoteDraft = new EntityDeletionOrUpdateAdapter<NoteDraft>(__db) {
      @Override
      public String createQuery() {
        // Matches on draft_id only. A NoteDraft whose id is 0, or not in the table, deletes
        // nothing, and handle then reports 0.
        return "DELETE FROM `note_draft` WHERE `draft_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NoteDraft value) {
        // The id is read from the passed object at call time, so the object must already carry the
        // id stored in the table.
        stmt.bindLong(1, value.getDraftId());
      }
    };
    // The update adapter binds the full row plus the key again for the WHERE clause.
    this.__updateAdapterOfNoteDraft = new EntityDeletionOrUpdateAdapter<NoteDraft>(__db) {
      @Override
      public String createQuery() {
        // Binds 24 parameters: the 23 SET values, then draft_id again for the WHERE clause. Both
        // draft_id slots come from the same getter, so the key is written back unchanged and the
        // row is chosen by the object's current id. With OR REPLACE, a SET value that breaks a
        // unique constraint deletes the other conflicting row instead of failing.
        return "UPDATE OR REPLACE `note_draft` SET `draft_id` = ?,`sub_id` = ?,`note_id` = ?,`source` = ?,`user_id` = ?,`note_source` = ?,`note_desc` = ?,`note_title` = ?,`edit_status` = ?,`post_status` = ?,`cover_image` = ?,`create_date` = ?,`auto_save` = ?,`is_snapshot` = ?,`reason` = ?,`content` = ?,`page_id` = ?,`version_code` = ?,`error_tip` = ?,`external1` = ?,`external2` = ?,`session_id` = ?,`note_type` = ? WHERE `draft_id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NoteDraft value) {
        // Indices 1 to 23 mirror the insertion adapter's bind one for one. A column change must be
        // made in both.
        stmt.bindLong(1, value.getDraftId());
        if (value.getSubId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubId());
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSource());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        stmt.bindLong(6, value.getNoteSource());
        if (value.getNoteDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNoteDesc());
        }
        if (value.getNoteTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteTitle());
        }
        stmt.bindLong(9, value.getEditStatus());
        stmt.bindLong(10, value.getPostStatus());
        if (value.getCoverImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverImage());
        }
        stmt.bindLong(12, value.getCreateDate());
        // The same 1/0 encoding as insert, so updated rows stay inside the two auto_save filters.
        final int _tmp = value.getAutoSave() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isSnapshot() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getReason());
        if (value.getContent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContent());
        }
        stmt.bindLong(17, value.getPageId());
        stmt.bindLong(18, value.getVersionCode());
        if (value.getErrorTip() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getErrorTip());
        }
        if (value.getExternal1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExternal1());
        }
        if (value.getExternal2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExternal2());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSessionId());
        }
        stmt.bindLong(23, value.getNoteType());
        // Parameter 24 is the WHERE draft_id. It must come after the 23 SET values to line up with
        // the single trailing placeholder.
        stmt.bindLong(24, value.getDraftId());
      }
    };
    // Shared statement for deleteAll. One compiled statement is reused each time it is acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes, for every user_id and whatever the snapshot
        // or auto_save flags.
        final String _query = "DELETE FROM note_draft";
        return _query;
      }
    };
    // Shared statement for deleteOtherSnapshots. Its one placeholder is bound on each call.
    this.__preparedStmtOfDeleteSnapshot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps every row with is_snapshot = 0, plus the single row whose draft_id equals the
        // argument. For example, snapshot rows with ids 3, 7 and 9 and a keepId of 7 delete rows 3
        // and 9 and return 2. A keepId that matches no snapshot row, such as 0, deletes every
        // snapshot row. user_id is not checked, so snapshot rows of all users are removed.
        final String _query = "DELETE FROM note_draft WHERE is_snapshot = 1 AND draft_id != ?";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid SQLite reports for the inserted row. For a draft with id 0 this is the only
   * place the newly given id appears, because this method does not write it back into note.
   */
  @Override
  public long insert(final NoteDraft note) {
    // Room's check that throws if this blocking call is made from inside a suspending coroutine
    // transaction. Every method in this class starts with it.
    __db.assertNotSuspendingTransaction();
    // One insert per transaction. A failure inside rolls back only this row.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds note through the insertion adapter's bind and runs the INSERT OR
      // REPLACE.
      final long _result = __insertionAdapterOfNoteDraft.insertAndReturnId(note);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike. Without it, the transaction would stay open on the
      // connection.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when a row with the object's draft_id exists, and 0 when
   * none matches. Nothing is inserted when the id is missing.
   */
  @Override
  public int update(final NoteDraft note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes the affected-row count from handle for the single entity
      // passed in.
      int _total = 0;
      _total += __updateAdapterOfNoteDraft.handle(note);
      // Commit is marked only after handle returns. An exception from a constraint or binding
      // leaves the table as it was.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows with the object's draft_id were removed, 0 when the id is not in the
   * table.
   */
  @Override
  public int delete(final NoteDraft note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle runs the DELETE bound with the object's draft_id and adds the rows removed.
      _total += __deletionAdapterOfNoteDraft.handle(note);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction begins and released only after
   * endTransaction. The compiled statement therefore goes back to its holder whether the delete
   * commits or throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is dropped. Callers get no count of removed drafts.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the number of snapshot rows deleted. When keepId names a snapshot row, that row
   * survives.
   */
  @Override
  public int deleteOtherSnapshots(final long keepId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSnapshot.acquire();
    int _argIndex = 1;
    // keepId is bound before the transaction opens. The statement's single parameter is set again
    // on every call, so the value from an earlier call is replaced.
    _stmt.bindLong(_argIndex, keepId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that count becomes the result
      // of the method.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // As in deleteAll, the statement is given back only after the transaction has ended.
      __preparedStmtOfDeleteSnapshot.release(_stmt);
    }
  }

  /**
   * Returns one snapshot draft of the user, or null when the user has none.
   */
  @Override
  public NoteDraft querySnapshotByUser(final String userId) {
    // LIMIT 1 is used with no ORDER BY. If a user has several rows with is_snapshot = 1, the query
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM note_draft WHERE user_id = ? AND is_snapshot = 1 LIMIT 1";
    // Takes a pooled query object with room for one argument. release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Because user_id = NULL is never true in SQL, a null user
    // yields null here rather than rows whose user_id is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after binding but before the cursor opens, so a failed check leaves no cursor
    // to close. The pooled query is still not released in that case.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails here rather than producing a
      // wrong value.
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNoteSource = CursorUtil.getColumnIndexOrThrow(_cursor, "note_source");
      final int _cursorIndexOfNoteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "note_desc");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_status");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snapshot");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfErrorTip = CursorUtil.getColumnIndexOrThrow(_cursor, "error_tip");
      final int _cursorIndexOfExternal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "external1");
      final int _cursorIndexOfExternal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "external2");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      NoteDraft _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpNoteType;
        _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
        // session_id and note_type are read first because NoteDraft takes them as constructor
        // arguments. The other 21 columns are applied afterwards through setters.
        _result = new NoteDraft(_tmpSessionId,_tmpNoteType);
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        // The stored id goes onto the object, so passing it to update or delete later targets this
        // same row.
        _result.setDraftId(_tmpDraftId);
        final String _tmpSubId;
        _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        _result.setSubId(_tmpSubId);
        final String _tmpNoteId;
        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        _result.setNoteId(_tmpNoteId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        // user_id is copied back even though it matched the argument, so the object is complete if
        // it is saved again.
        _result.setUserId(_tmpUserId);
        final int _tmpNoteSource;
        _tmpNoteSource = _cursor.getInt(_cursorIndexOfNoteSource);
        _result.setNoteSource(_tmpNoteSource);
        final String _tmpNoteDesc;
        _tmpNoteDesc = _cursor.getString(_cursorIndexOfNoteDesc);
        _result.setNoteDesc(_tmpNoteDesc);
        final String _tmpNoteTitle;
        _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _result.setNoteTitle(_tmpNoteTitle);
        final int _tmpEditStatus;
        _tmpEditStatus = _cursor.getInt(_cursorIndexOfEditStatus);
        _result.setEditStatus(_tmpEditStatus);
        final int _tmpPostStatus;
        _tmpPostStatus = _cursor.getInt(_cursorIndexOfPostStatus);
        _result.setPostStatus(_tmpPostStatus);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _result.setCoverImage(_tmpCoverImage);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        // create_date comes back as a long, the same width it was bound with.
        _result.setCreateDate(_tmpCreateDate);
        final boolean _tmpAutoSave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSave);
        // Any nonzero stored value becomes true, for example 1 or 2. Only 0 gives false.
        _tmpAutoSave = _tmp != 0;
        _result.setAutoSave(_tmpAutoSave);
        final boolean _tmpIsSnapshot;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSnapshot);
        // is_snapshot is decoded the same way. Here it is always true, because the WHERE clause
        // demands 1.
        _tmpIsSnapshot = _tmp_1 != 0;
        _result.setSnapshot(_tmpIsSnapshot);
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _result.setReason(_tmpReason);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        _result.setPageId(_tmpPageId);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpErrorTip;
        _tmpErrorTip = _cursor.getString(_cursorIndexOfErrorTip);
        _result.setErrorTip(_tmpErrorTip);
        final String _tmpExternal1;
        _tmpExternal1 = _cursor.getString(_cursorIndexOfExternal1);
        _result.setExternal1(_tmpExternal1);
        final String _tmpExternal2;
        _tmpExternal2 = _cursor.getString(_cursorIndexOfExternal2);
        _result.setExternal2(_tmpExternal2);
      } else {
        // No row matched, so null is returned and no NoteDraft is built.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both run even when a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all drafts of the user, newest create_date first, including auto-saved and snapshot
   * rows. The result is an empty list, never null, when nothing matches.
   */
  @Override
  public List<NoteDraft> queryAllByUser(final String userId) {
    // Rows with create_date 300, 100 and 200 come back as 300, 200, 100. Rows that share a
    // create_date have no defined order among themselves.
    final String _sql = "SELECT * FROM note_draft WHERE user_id = ? ORDER BY create_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId matches no row, since user_id = NULL is never true, so the result is then an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds every matching row. The whole list is built in memory before the method
    // returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNoteSource = CursorUtil.getColumnIndexOrThrow(_cursor, "note_source");
      final int _cursorIndexOfNoteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "note_desc");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_status");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snapshot");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfErrorTip = CursorUtil.getColumnIndexOrThrow(_cursor, "error_tip");
      final int _cursorIndexOfExternal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "external1");
      final int _cursorIndexOfExternal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "external2");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      // The list's capacity is taken from the cursor's row count, so it does not need to grow
      // while filling.
      final List<NoteDraft> _result = new ArrayList<NoteDraft>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext maps exactly one row, and the
      // loop ends after the last one.
      while(_cursor.moveToNext()) {
        final NoteDraft _item;
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpNoteType;
        _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
        // Each row gets a new NoteDraft, so no entity is shared between list positions.
        _item = new NoteDraft(_tmpSessionId,_tmpNoteType);
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        _item.setDraftId(_tmpDraftId);
        final String _tmpSubId;
        _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        _item.setSubId(_tmpSubId);
        final String _tmpNoteId;
        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNoteSource;
        _tmpNoteSource = _cursor.getInt(_cursorIndexOfNoteSource);
        _item.setNoteSource(_tmpNoteSource);
        final String _tmpNoteDesc;
        _tmpNoteDesc = _cursor.getString(_cursorIndexOfNoteDesc);
        _item.setNoteDesc(_tmpNoteDesc);
        final String _tmpNoteTitle;
        _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _item.setNoteTitle(_tmpNoteTitle);
        final int _tmpEditStatus;
        _tmpEditStatus = _cursor.getInt(_cursorIndexOfEditStatus);
        _item.setEditStatus(_tmpEditStatus);
        final int _tmpPostStatus;
        _tmpPostStatus = _cursor.getInt(_cursorIndexOfPostStatus);
        _item.setPostStatus(_tmpPostStatus);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.setCoverImage(_tmpCoverImage);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final boolean _tmpAutoSave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSave);
        // A stored 0 becomes false, and any other value becomes true.
        _tmpAutoSave = _tmp != 0;
        _item.setAutoSave(_tmpAutoSave);
        final boolean _tmpIsSnapshot;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSnapshot);
        _tmpIsSnapshot = _tmp_1 != 0;
        _item.setSnapshot(_tmpIsSnapshot);
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpErrorTip;
        _tmpErrorTip = _cursor.getString(_cursorIndexOfErrorTip);
        _item.setErrorTip(_tmpErrorTip);
        final String _tmpExternal1;
        _tmpExternal1 = _cursor.getString(_cursorIndexOfExternal1);
        _item.setExternal1(_tmpExternal1);
        final String _tmpExternal2;
        _tmpExternal2 = _cursor.getString(_cursorIndexOfExternal2);
        _item.setExternal2(_tmpExternal2);
        // Rows are added in cursor order, which keeps the create_date DESC sort of the SQL.
        _result.add(_item);
      }
      // The list is returned after all rows are copied out, so it stays valid after the cursor
      // closes in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one draft by id and returns null when no row has that id.
   */
  @Override
  public NoteDraft queryByDraftId(final long draftId) {
    final String _sql = "SELECT * FROM note_draft WHERE draft_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // draftId is a primitive long, so unlike the String lookups there is no null branch.
    _statement.bindLong(_argIndex, draftId);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction. It sees whatever the database holds at that
    // moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNoteSource = CursorUtil.getColumnIndexOrThrow(_cursor, "note_source");
      final int _cursorIndexOfNoteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "note_desc");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_status");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snapshot");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfErrorTip = CursorUtil.getColumnIndexOrThrow(_cursor, "error_tip");
      final int _cursorIndexOfExternal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "external1");
      final int _cursorIndexOfExternal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "external2");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      NoteDraft _result;
      // At most one row is read. If the id is the table key, at most one row can match anyway.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpNoteType;
        _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
        _result = new NoteDraft(_tmpSessionId,_tmpNoteType);
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        _result.setDraftId(_tmpDraftId);
        final String _tmpSubId;
        _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        _result.setSubId(_tmpSubId);
        final String _tmpNoteId;
        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        _result.setNoteId(_tmpNoteId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpNoteSource;
        _tmpNoteSource = _cursor.getInt(_cursorIndexOfNoteSource);
        _result.setNoteSource(_tmpNoteSource);
        final String _tmpNoteDesc;
        _tmpNoteDesc = _cursor.getString(_cursorIndexOfNoteDesc);
        _result.setNoteDesc(_tmpNoteDesc);
        final String _tmpNoteTitle;
        _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _result.setNoteTitle(_tmpNoteTitle);
        final int _tmpEditStatus;
        _tmpEditStatus = _cursor.getInt(_cursorIndexOfEditStatus);
        _result.setEditStatus(_tmpEditStatus);
        final int _tmpPostStatus;
        _tmpPostStatus = _cursor.getInt(_cursorIndexOfPostStatus);
        _result.setPostStatus(_tmpPostStatus);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _result.setCoverImage(_tmpCoverImage);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final boolean _tmpAutoSave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSave);
        _tmpAutoSave = _tmp != 0;
        _result.setAutoSave(_tmpAutoSave);
        final boolean _tmpIsSnapshot;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSnapshot);
        _tmpIsSnapshot = _tmp_1 != 0;
        _result.setSnapshot(_tmpIsSnapshot);
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _result.setReason(_tmpReason);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        _result.setPageId(_tmpPageId);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpErrorTip;
        _tmpErrorTip = _cursor.getString(_cursorIndexOfErrorTip);
        _result.setErrorTip(_tmpErrorTip);
        final String _tmpExternal1;
        _tmpExternal1 = _cursor.getString(_cursorIndexOfExternal1);
        _result.setExternal1(_tmpExternal1);
        final String _tmpExternal2;
        _tmpExternal2 = _cursor.getString(_cursorIndexOfExternal2);
        _result.setExternal2(_tmpExternal2);
      } else {
        _result = null;
      }
      // The result is null when moveToFirst found nothing, and otherwise a fully populated
      // NoteDraft.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a draft by note_id and returns null when none matches.
   */
  @Override
  public NoteDraft queryByNoteId(final String noteId) {
    // note_id is not the key that update or delete use. If several rows share a note_id, only the
    // first row the cursor yields is mapped, and the query sets no order to choose it.
    final String _sql = "SELECT * FROM note_draft WHERE note_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null noteId is bound as NULL and matches nothing, so drafts with no note_id cannot be
    // fetched here.
    if (noteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNoteSource = CursorUtil.getColumnIndexOrThrow(_cursor, "note_source");
      final int _cursorIndexOfNoteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "note_desc");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_status");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snapshot");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfErrorTip = CursorUtil.getColumnIndexOrThrow(_cursor, "error_tip");
      final int _cursorIndexOfExternal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "external1");
      final int _cursorIndexOfExternal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "external2");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      NoteDraft _result;
      // Extra matching rows stay unread. There is no LIMIT, so SQLite may still produce them
      // before the cursor closes.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpNoteType;
        _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
        _result = new NoteDraft(_tmpSessionId,_tmpNoteType);
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        _result.setDraftId(_tmpDraftId);
        final String _tmpSubId;
        _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        _result.setSubId(_tmpSubId);
        final String _tmpNoteId;
        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        _result.setNoteId(_tmpNoteId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpNoteSource;
        _tmpNoteSource = _cursor.getInt(_cursorIndexOfNoteSource);
        _result.setNoteSource(_tmpNoteSource);
        final String _tmpNoteDesc;
        _tmpNoteDesc = _cursor.getString(_cursorIndexOfNoteDesc);
        _result.setNoteDesc(_tmpNoteDesc);
        final String _tmpNoteTitle;
        _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _result.setNoteTitle(_tmpNoteTitle);
        final int _tmpEditStatus;
        _tmpEditStatus = _cursor.getInt(_cursorIndexOfEditStatus);
        _result.setEditStatus(_tmpEditStatus);
        final int _tmpPostStatus;
        _tmpPostStatus = _cursor.getInt(_cursorIndexOfPostStatus);
        _result.setPostStatus(_tmpPostStatus);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _result.setCoverImage(_tmpCoverImage);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final boolean _tmpAutoSave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSave);
        _tmpAutoSave = _tmp != 0;
        _result.setAutoSave(_tmpAutoSave);
        final boolean _tmpIsSnapshot;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSnapshot);
        _tmpIsSnapshot = _tmp_1 != 0;
        _result.setSnapshot(_tmpIsSnapshot);
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _result.setReason(_tmpReason);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        _result.setPageId(_tmpPageId);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpErrorTip;
        _tmpErrorTip = _cursor.getString(_cursorIndexOfErrorTip);
        _result.setErrorTip(_tmpErrorTip);
        final String _tmpExternal1;
        _tmpExternal1 = _cursor.getString(_cursorIndexOfExternal1);
        _result.setExternal1(_tmpExternal1);
        final String _tmpExternal2;
        _tmpExternal2 = _cursor.getString(_cursorIndexOfExternal2);
        _result.setExternal2(_tmpExternal2);
      } else {
        _result = null;
      }
      // The same shape as queryByDraftId: either one mapped draft or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's drafts with auto_save exactly 0, newest create_date first.
   */
  @Override
  public List<NoteDraft> queryManualByUser(final String userId) {
    // Rows written by this class hold only 0 or 1 in auto_save. This query and queryAutoSaveByUser
    // therefore split those rows into two lists that do not overlap. Snapshot rows are not
    // excluded.
    final String _sql = "SELECT * FROM note_draft WHERE user_id = ? AND auto_save = 0 ORDER BY create_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other user queries, a null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNoteSource = CursorUtil.getColumnIndexOrThrow(_cursor, "note_source");
      final int _cursorIndexOfNoteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "note_desc");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_status");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snapshot");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfErrorTip = CursorUtil.getColumnIndexOrThrow(_cursor, "error_tip");
      final int _cursorIndexOfExternal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "external1");
      final int _cursorIndexOfExternal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "external2");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      // Empty results give an empty list with capacity 0, never null.
      final List<NoteDraft> _result = new ArrayList<NoteDraft>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteDraft _item;
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpNoteType;
        _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
        _item = new NoteDraft(_tmpSessionId,_tmpNoteType);
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        _item.setDraftId(_tmpDraftId);
        final String _tmpSubId;
        _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        _item.setSubId(_tmpSubId);
        final String _tmpNoteId;
        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNoteSource;
        _tmpNoteSource = _cursor.getInt(_cursorIndexOfNoteSource);
        _item.setNoteSource(_tmpNoteSource);
        final String _tmpNoteDesc;
        _tmpNoteDesc = _cursor.getString(_cursorIndexOfNoteDesc);
        _item.setNoteDesc(_tmpNoteDesc);
        final String _tmpNoteTitle;
        _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _item.setNoteTitle(_tmpNoteTitle);
        final int _tmpEditStatus;
        _tmpEditStatus = _cursor.getInt(_cursorIndexOfEditStatus);
        _item.setEditStatus(_tmpEditStatus);
        final int _tmpPostStatus;
        _tmpPostStatus = _cursor.getInt(_cursorIndexOfPostStatus);
        _item.setPostStatus(_tmpPostStatus);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.setCoverImage(_tmpCoverImage);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final boolean _tmpAutoSave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSave);
        // Always false for rows this query returns, since the WHERE clause requires 0.
        _tmpAutoSave = _tmp != 0;
        _item.setAutoSave(_tmpAutoSave);
        final boolean _tmpIsSnapshot;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSnapshot);
        _tmpIsSnapshot = _tmp_1 != 0;
        _item.setSnapshot(_tmpIsSnapshot);
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpErrorTip;
        _tmpErrorTip = _cursor.getString(_cursorIndexOfErrorTip);
        _item.setErrorTip(_tmpErrorTip);
        final String _tmpExternal1;
        _tmpExternal1 = _cursor.getString(_cursorIndexOfExternal1);
        _item.setExternal1(_tmpExternal1);
        final String _tmpExternal2;
        _tmpExternal2 = _cursor.getString(_cursorIndexOfExternal2);
        _item.setExternal2(_tmpExternal2);
        _result.add(_item);
      }
      // The order follows create_date DESC from the SQL. No sorting happens in Java.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's drafts with auto_save exactly 1, newest create_date first.
   */
  @Override
  public List<NoteDraft> queryAutoSaveByUser(final String userId) {
    // The test is an exact match on 1. A stored value such as 2, which the mapping would read as
    // true, would not be selected by this query or by queryManualByUser.
    final String _sql = "SELECT * FROM note_draft WHERE user_id = ? AND auto_save = 1 ORDER BY create_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNoteSource = CursorUtil.getColumnIndexOrThrow(_cursor, "note_source");
      final int _cursorIndexOfNoteDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "note_desc");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_status");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snapshot");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfErrorTip = CursorUtil.getColumnIndexOrThrow(_cursor, "error_tip");
      final int _cursorIndexOfExternal1 = CursorUtil.getColumnIndexOrThrow(_cursor, "external1");
      final int _cursorIndexOfExternal2 = CursorUtil.getColumnIndexOrThrow(_cursor, "external2");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      final List<NoteDraft> _result = new ArrayList<NoteDraft>(_cursor.getCount());
      // Every row is mapped in full, including content, so the cost grows with the size of each
      // stored draft.
      while(_cursor.moveToNext()) {
        final NoteDraft _item;
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpNoteType;
        _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
        _item = new NoteDraft(_tmpSessionId,_tmpNoteType);
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        _item.setDraftId(_tmpDraftId);
        final String _tmpSubId;
        _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
        _item.setSubId(_tmpSubId);
        final String _tmpNoteId;
        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        _item.setNoteId(_tmpNoteId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpNoteSource;
        _tmpNoteSource = _cursor.getInt(_cursorIndexOfNoteSource);
        _item.setNoteSource(_tmpNoteSource);
        final String _tmpNoteDesc;
        _tmpNoteDesc = _cursor.getString(_cursorIndexOfNoteDesc);
        _item.setNoteDesc(_tmpNoteDesc);
        final String _tmpNoteTitle;
        _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        _item.setNoteTitle(_tmpNoteTitle);
        final int _tmpEditStatus;
        _tmpEditStatus = _cursor.getInt(_cursorIndexOfEditStatus);
        _item.setEditStatus(_tmpEditStatus);
        final int _tmpPostStatus;
        _tmpPostStatus = _cursor.getInt(_cursorIndexOfPostStatus);
        _item.setPostStatus(_tmpPostStatus);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.setCoverImage(_tmpCoverImage);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final boolean _tmpAutoSave;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSave);
        // Always true here, since the WHERE clause requires 1.
        _tmpAutoSave = _tmp != 0;
        _item.setAutoSave(_tmpAutoSave);
        final boolean _tmpIsSnapshot;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSnapshot);
        _tmpIsSnapshot = _tmp_1 != 0;
        _item.setSnapshot(_tmpIsSnapshot);
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpErrorTip;
        _tmpErrorTip = _cursor.getString(_cursorIndexOfErrorTip);
        _item.setErrorTip(_tmpErrorTip);
        final String _tmpExternal1;
        _tmpExternal1 = _cursor.getString(_cursorIndexOfExternal1);
        _item.setExternal1(_tmpExternal1);
        final String _tmpExternal2;
        _tmpExternal2 = _cursor.getString(_cursorIndexOfExternal2);
        _item.setExternal2(_tmpExternal2);
        _result.add(_item);
      }
      // An empty list, not null, when the user has no auto-saved drafts.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows queryManualByUser would return, without loading them. A null userId counts 0.
   */
  @Override
  public int countManualDrafts(final String userId) {
    // COUNT(*) over the same filter as queryManualByUser, so the two stay consistent as long as
    // both filters change together.
    final String _sql = "SELECT COUNT(*) FROM note_draft WHERE user_id = ? AND auto_save = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch only keeps the result at 0 if the
      // cursor is somehow empty.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single COUNT(*) value. No name lookup is needed, since the query returns
        // just that one column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when getInt
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
