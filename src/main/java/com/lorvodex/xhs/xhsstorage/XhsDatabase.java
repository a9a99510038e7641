/*
 * A Room database base whose init and query overrides catch the WCDB SQLiteException and rethrow
 * it as this package's own SQLiteException. Callers therefore see one exception type for failures
 * during setup and in every query form shown.
 */
package com.lorvodex.xhs.xhsstorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class XhsDatabase extends RoomDatabase {

	@Override public void init(@NonNull androidx.room.DatabaseConfiguration connection) {
		try{
			super.init(connection);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			// The new exception takes the WCDB exception's message and cause, not the WCDB
			// exception itself.
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}

	@Override @NonNull public Cursor query(@NonNull final SupportSQLiteQuery query) {
		try{
			return super.query(query);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}

	@Override @NonNull public Cursor query(@NonNull final SupportSQLiteQuery query, @Nullable CancellationSignal cancellationSignal) {
		try{
			return super.query(query, cancellationSignal);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}

	@Override @NonNull public Cursor query(@NonNull final String sql, @Nullable final Object[] args) {
		try{
			return super.query(sql, args);
		}catch(com.tencent.wcdb.database.SQLiteException sqLiteException){
			throw new SQLiteException(sqLiteException.getMessage(),sqLiteException.getCause());
		}
	}
}
