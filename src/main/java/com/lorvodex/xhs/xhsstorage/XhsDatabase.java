package com.lorvodex.xhs.xhsstorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import h.b.i0;
import h.b.j0;
import h.b0.d0_2;
import h.e0.a.e;

/**
 * Each override delegates to its super method and rethrows wcdb's SQLiteException as the
 * SQLiteException type of this package. Other exceptions pass through unchanged.
 */
public abstract class XhsDatabase extends d0_2 {

	@Override public void r(@i0 h.b0.d_2 connection) {
		try{
			super.r(connection);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			// Only the message and cause carry over. The caught exception's own stack trace is not
			// kept.
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}

	@Override @i0 public Cursor v(@i0 final e query) {
		try{
			return super.v(query);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}

	@Override @i0 public Cursor w(@i0 final e query, @j0 CancellationSignal cancellationSignal) {
		try{
			return super.w(query, cancellationSignal);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}

	@Override @i0 public Cursor x(@i0 final String sql, @j0 final Object[] args) {
		try{
			return super.x(sql, args);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}
}
