/*
 * Base DAO over the shared SQLite record database. The constructor opens one writable connection.
 * Subclasses implement storage through queryRows and the insert and delete methods. The helpers
 * here turn id lookups and id-ordered reads into queryRows calls. Subclasses read the db, helper
 * and opening fields and check isOpen before using the database.
 */
package app.emitter.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.emitter.model.EmitterListener;

/**
 * @Description: EMITTER数据库操作基类
 */
public abstract class EmitterDao<E, T> {

    public static final String TAG = "AnalysisEmitterDAO";

    public Context context;

    /**
     * 数据库助手
     */
    public SQLiteOpenHelper helper;

    /**
     * 数据库
     */
    public SQLiteDatabase db;

    /**
     * Passed to EmitterDbHelper as the schema version; raising it makes SQLite call onUpgrade.
     */
    public static final int DB_VERSION = 1;

    /**
     * Age limit in milliseconds used by deleteExpired; 0 leaves expiry off.
     */
    public long maxAge = 0;

    public EmitterListener sink;

    /**
     * Set before opening and cleared on failure or by closeDb, so another open attempt while one
     * is pending or has succeeded does nothing.
     */
    public AtomicBoolean opening = new AtomicBoolean(false);

    public EmitterDao(Context context) {
        this.context = context;
        open();
    }

    private void open() {
        try {
            // 尝试检查并打开数据库（连续多次进来只打开一次）
            if (!isOpen() && !opening.getAndSet(true)) {
                helper = EmitterDbHelper.getInstance(context);
                db = helper.getWritableDatabase();
                // Write-ahead logging lets queries run in parallel with a write on this database.
                db.enableWriteAheadLogging();
            }
        } catch (Exception e) {
            opening.set(false);
        }
    }

    public void closeDb() {
        try {
            if (null != helper) {
                helper.close();
                db.endTransaction();
                helper = null;
                db = null;
                // Clearing the flag together with the fields makes isOpen and isOpening both
                // report false afterwards.
                opening.set(false);
            }
        } catch (Exception e) {
            // 异常则不做处理
        }
    }

    public Map<String, Object> findById(long id) {
        List<Map<String, Object>> list = queryRows("id" + "=" + id, null);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public List<Map<String, Object>> queryAllAsc() {
        return queryRows(null, "id" + " ASC");
    }

    /**
     * The LIMIT is appended to the order text, so queryRows must pass order as the ORDER BY
     * clause; with limit 20 it becomes id ASC LIMIT 20.
     */
    public List<Map<String, Object>> queryAscLimit(int limit) {
        return queryRows(null, "id" + " ASC LIMIT " + limit);
    }

    public List<Map<String, Object>> queryAllDesc() {
        return queryRows(null, "id" + " DESC");
    }

    public List<Map<String, Object>> queryDescLimit(int limit) {
        return queryRows(null, "id" + " DESC LIMIT " + limit);
    }

    public abstract long count();

    public abstract List<Map<String, Object>> queryRows(String criteria, String order);

    public abstract boolean deleteAll();

    public abstract boolean deleteById(long id);

    public abstract boolean deleteByIds(List<Long> ids);

    public abstract void setLimit(int limit);

    public abstract boolean deleteExpired();

    public abstract long insert(E entityBean);

    public abstract E getById(long id);

    public abstract T loadBatch();

    public boolean isOpen() {
        return db != null && db.isOpen();
    }

    public boolean isOpening() {
        return opening.get();
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }
}
