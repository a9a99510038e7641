/*
 * Reports progress by path and total size. The two ALT mode constants equal MODE_SHORT (2) and
 * MODE_LONG (4).
 */
package web.view.api;

public interface ProgressCallback {
    public static final long MODE_SHORT = 2;
    public static final long MODE_LONG  = 4;
    public static final long MODE_SHORT_ALT = MODE_SHORT;
    public static final long MODE_LONG_ALT = MODE_LONG;
    void onProgress(String path , long totalSize,boolean isCompress);

}
