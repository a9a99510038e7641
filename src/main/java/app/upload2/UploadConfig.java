/*
 * Fixed switches read by the uploaders: enabled, which the uploaders pass as their HTTPS setting;
 * debug; zero retries; and parallel, which gives Qiniu 3 instead of 1.
 */
package app.upload2;

public class UploadConfig {
    //上传是否开启
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDebug() {
        return true;
    }

    public static int getRetryCount() {
        return 0;
    }

    public static boolean isParallel() {
        return true;
    }
}
