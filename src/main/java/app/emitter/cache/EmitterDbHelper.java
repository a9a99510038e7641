/*
 * A single process-wide SQLiteOpenHelper for the record database, created lazily with the
 * application context, so every DAO shares one helper and none holds an Activity.
 */
package app.emitter.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EmitterDbHelper extends SQLiteOpenHelper {
    private static EmitterDbHelper instance;

    private EmitterDbHelper(Context context) {
        super(context, "recr_emitter.sqlite", null, EmitterDao.DB_VERSION);
    }

    public static EmitterDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EmitterDbHelper.class) {
                if (instance == null) {
                    instance = new EmitterDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /** 创建数据表 */
        String sql = "CREATE TABLE IF NOT EXISTS tracker_recr ( id INTEGER PRIMARY KEY, trackContent BLOB, trackDate TIMESTAMP DEFAULT CURRENT_TIMESTAMP ) ";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading only reruns the IF NOT EXISTS create, so an existing table and its rows are
        // kept as they are.
        onCreate(db);
    }
}
