package app.io.base;

public interface Limits {
    /**
     * Upper bound in bytes on one record's length prefix (5 * 1024 * 1024 = 5242880).
     */
    int MAX_SIZE = 5 * 1024 * 1024;     // 5M bytes
}
