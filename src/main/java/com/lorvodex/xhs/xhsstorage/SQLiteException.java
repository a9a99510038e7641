package com.lorvodex.xhs.xhsstorage;

/**
 * A database error raised by WCDB, rethrown by {@link XhsDatabase} as the platform's SQLite
 * exception type, so callers need not know WCDB.
 */
public class SQLiteException extends android.database.sqlite.SQLiteException {

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
