/*
 * Stores and reads PageItem rows in the page_item table using Room's runtime classes. insertPage
 * upserts one item inside a transaction and deleteAll empties the table. The two query methods
 * each return at most 20 rows, newest time first, and differ only in which type values they leave
 * out. Only ten columns are written and read, so fields outside them come back with their PageItem
 * defaults. Every operation first asserts that it is not running inside a suspending transaction.
 */
package tags.page.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.sticker.PageItem;

public final class PageItemDaoImpl2 implements PageItemDao {
  private final RoomDatabase database;

  /**
   * Builds its INSERT once; each insert binds the item's values to the ten parameters.
   */
  private final EntityInsertionAdapter<PageItem> insertionAdapter;

  /**
   * One shared DELETE statement, taken with acquire and handed back with release so it can be
   * reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public PageItemDaoImpl2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PageItem>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key already exists overwrite that row: inserting the
        // same page with time 1 and then time 5 leaves a single row with time 5.
        return "INSERT OR REPLACE INTO `page_item` (`type`,`id`,`link`,`image`,`name`,`subtitle`,`followed`,`time`,`number`,`exchange`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PageItem value) {
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getType());
        }
        if (value.getPageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPageId());
        }
        if (value.getLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLink());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getSubtitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubtitle());
        }
        // SQLite has no boolean type, so followed is stored as the integer 1 or 0.
        final int _tmp;
        _tmp = value.isFollowed() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // A null time is stored as NULL rather than 0, so the read-back can restore null.
        if (value.getTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getTime());
        }
        // number is a primitive int and so is always bound.
        statement.bindLong(9, value.getNumber());
        if (value.getExchange() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getExchange());
        }
      }
    };
    // With no WHERE clause this removes every row.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM page_item";
        return _query;
      }
    };
  }

  @Override
  public void insertPage(final PageItem pageItem) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(pageItem);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<PageItem> getRecentNonUserPages() {
    final String _sql = "SELECT * FROM page_item WHERE (type != 'create_page' and type != 'custom' and type != 'user' and type != 'vendor') ORDER by time DESC LIMIT 20";
    // The query has no bind parameters, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up once before the loop; getColumnIndexOrThrow fails at once
      // if a column is absent from the result.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      // Sizes the list to the row count, which is at most 20 because of the LIMIT.
      final List<PageItem> _result = new ArrayList<PageItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PageItem _item;
        // Each row gets a fresh PageItem, so the @Ignore fields keep their defaults.
        _item = new PageItem();
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPageId;
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        // Any nonzero stored value counts as followed.
        _tmpFollowed = _tmp != 0;
        _item.setFollowed(_tmpFollowed);
        final Long _tmpTime;
        // getLong returns 0 for a NULL cell, so isNull is checked first to keep a missing time
        // distinct from time 0.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpExchange;
        _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
        _item.setExchange(_tmpExchange);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PageItem> getRecentPages() {
    final String _sql = "SELECT * FROM page_item WHERE (type != 'vendor') ORDER by time DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange");
      final List<PageItem> _result = new ArrayList<PageItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PageItem _item;
        _item = new PageItem();
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPageId;
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _item.setFollowed(_tmpFollowed);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpExchange;
        _tmpExchange = _cursor.getString(_cursorIndexOfExchange);
        _item.setExchange(_tmpExchange);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
