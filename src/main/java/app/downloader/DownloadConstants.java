/*
 * Shared constants: default timeouts in milliseconds (60 s read, 20 s connect, 10 s write), three
 * HTTP status codes, and TAG, which is also the default user agent.
 */
package app.downloader;

public final class DownloadConstants {

    public static final int DEFAULT_READ_TIMEOUT = 60 * 1000;//ms
    public static final int DEFAULT_CONNECT_TIMEOUT = 20 * 1000;//ms
    public static final int DEFAULT_WRITE_TIMEOUT = 10 * 1000;//ms

    public static final int HTTP_RANGE_NOT_SATISFIABLE = 416;
    public static final int HTTP_TEMP_REDIRECT = 307;
    public static final int HTTP_PERMANENT_REDIRECT = 308;

    public static final String TAG = "PRDownloader";

    /**
     * Hides from public
     */
    private DownloadConstants() {

    }
}
