/*
 * Shared constants for the event emitter: the cache database name, table and column names, the SQL
 * that creates and drops the table, timing and pool defaults, URL scheme prefixes and HTTP media
 * types.
 */
package app.emitter.model;

/**
 * 发送端常量配置
 *
 */

public class EmitterConstants {


    public static final String DB_NAME = "recr_emitter.sqlite";

    public static final int DB_VERSION = 1;

    public static final String TABLE_NAME = "tracker_recr";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_CONTENT = "trackContent";

    public static final String COLUMN_DATE = "trackDate";

    //每批处理的事件数目
    public static final int DEFAULT_BATCH_SIZE = 30;

    // 批处理等待时间
    public static final int DEFAULT_INTERVAL = 1;

    // 最大空闲时间
    public static final int MAX_RETRY = 6;

    // 事件等待时间
    public static final long DEFAULT_TIMEOUT = 30 * 1000;

    // 连接等待时间
    public static final long DEFAULT_CONNECT_TIMEOUT = 15;


    // 线程池进程个数
    public static final int DEFAULT_THREADS = 10;


    // 创建数据库表的SQL语句。
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + EmitterConstants.TABLE_NAME + " ( "
            + COLUMN_ID + " INTEGER PRIMARY KEY, "
            + COLUMN_CONTENT + " BLOB, "
            + COLUMN_DATE + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP "
            + ") ";

    // 删除表的SQL语句。
    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS '" + EmitterConstants.TABLE_NAME + "'";

    // 查询表的所有列
    public static final String[] COLUMNS = new String[]{
            COLUMN_ID,
            COLUMN_CONTENT,
            COLUMN_DATE
    };

    /**
     * The host is appended directly after these prefixes in updateUrl.
     */
    public static final String HTTP_PREFIX = "http://";

    public static final String HTTPS_PREFIX = "https://";

    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";

    /**
     * Both single and batch requests use this type, since payloads are sent as raw bytes.
     */
    public static final String OCTET_MEDIA_TYPE = "application/octet-stream; charset=utf-8";
}
