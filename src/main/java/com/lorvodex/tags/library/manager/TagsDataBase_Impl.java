package com.lorvodex.tags.library.manager;

import h.b0.f0_2;
import h.b0.u_2;
import h.b0.v0.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import tags.page.db.PageItemDao;
import lib.common.tags.core.db.PageItemDao_Impl;

/**
 * Database implementation holding one table, page_item, whose primary key is id.
 */
public final class TagsDataBase_Impl extends TagsDataBase {
  private volatile PageItemDao itemDao;

  @Override
  public h.e0.a.c_2 h(h.b0.d_2 config) {
    final f0_2 _openCallback = new f0_2(config, new f0_2.a(1) {
      @Override
      public void a(h.e0.a.b _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_item` (`type` TEXT, `id` TEXT NOT NULL, `link` TEXT, `image` TEXT, `name` TEXT, `subtitle` TEXT, `followed` INTEGER NOT NULL, `time` INTEGER, `number` INTEGER NOT NULL, `exchange` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must match the identity hash passed to the open callback, or opening
        // fails as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2684c450dc5768dcf75b30d561d5bf8f')");
      }

      @Override
      public void b(h.e0.a.b _db) {
        // Drops the table before the registered callbacks run, so they see the database without
        // page_item.
        _db.execSQL("DROP TABLE IF EXISTS `page_item`");
        if (h_4 != null) {
          for (int _i = 0, _size = h_4.size(); _i < _size; _i++) {
            h_4.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(h.e0.a.b _db) {
        if (h_4 != null) {
          for (int _i = 0, _size = h_4.size(); _i < _size; _i++) {
            h_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(h.e0.a.b _db) {
        // Keeps the open handle before the callbacks run, so they can use the database.
        a_4 = _db;
        s(_db);
        if (h_4 != null) {
          for (int _i = 0, _size = h_4.size(); _i < _size; _i++) {
            h_4.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(h.e0.a.b _db) {
        h.b0.v0.c_2.b(_db);
      }

      @Override
      public f0_2.b g(h.e0.a.b _db) {
        // Expected columns must match the CREATE statement above; a difference in type,
        // nullability or key position makes validation fail.
        final HashMap<String, h_2.a> _columnsPageItem = new HashMap<String, h_2.a>(10);
        _columnsPageItem.put("type", new h_2.a("type", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("id", new h_2.a("id", "TEXT", true, 1, null, 1));
        _columnsPageItem.put("link", new h_2.a("link", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("image", new h_2.a("image", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("name", new h_2.a("name", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("subtitle", new h_2.a("subtitle", "TEXT", false, 0, null, 1));
        _columnsPageItem.put("followed", new h_2.a("followed", "INTEGER", true, 0, null, 1));
        _columnsPageItem.put("time", new h_2.a("time", "INTEGER", false, 0, null, 1));
        _columnsPageItem.put("number", new h_2.a("number", "INTEGER", true, 0, null, 1));
        _columnsPageItem.put("exchange", new h_2.a("exchange", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysPageItem = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesPageItem = new HashSet<h_2.d_2>(0);
        final h_2 _infoPageItem = new h_2("page_item", _columnsPageItem, _foreignKeysPageItem, _indicesPageItem);
        final h_2 _existingPageItem = h_2.a(_db, "page_item");
        // Any mismatch with the table on disk is reported with both layouts, not repaired here.
        if (! _infoPageItem.equals(_existingPageItem)) {
          return new f0_2.b(false, "page_item(com.lorvodex.tags.library.entity.PageItem).\n"
                  + " Expected:\n" + _infoPageItem + "\n"
                  + " Found:\n" + _existingPageItem);
        }
        return new f0_2.b(true, null);
      }

      @Override
      public void e(h.e0.a.b _db) {
      }
    }, "2684c450dc5768dcf75b30d561d5bf8f", "86cd855c12d7acd61b508c96217e89cd");
    final h.e0.a.c_2.b _sqliteConfig = h.e0.a.c_2.b.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h.e0.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public u_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u_2(this, _shadowTablesMap, _viewTables, "page_item");
  }

  @Override
  public void d() {
    // Deletes all rows inside a transaction; the checkpoint and VACUUM run in finally so they
    // happen even if the delete throws.
    super.a();
    final h.e0.a.b _db = super.m().b();
    try {
      super.c();
      _db.execSQL("DELETE FROM `page_item`");
      super.A();
    } finally {
      super.i();
      _db.X("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PageItemDao getItemDao() {
    // Double-checked lazy creation; the volatile field makes the built object visible to other
    // threads, so only one instance is kept.
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new PageItemDao_Impl(this);
        }
        return itemDao;
      }
    }
  }
}
