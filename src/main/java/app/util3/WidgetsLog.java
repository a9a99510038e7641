package app.util3;

import app.log2.AppLog;
import app.log2.LogChannel;

/**
 * 日志打印
 */


public class WidgetsLog {
    /**
     * Every tag starts with this prefix; the untagged methods log under the bare prefix.
     */
    private static String LOG_TAG_PREFIX = "WidgetsLog_";

    /**
     * Despite the name, this logs at debug level.
     */
    public static void logInfo(String s) {
        AppLog.debugBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, s);
    }

    public static void logInfoTagged(String tag, String s) {
        AppLog.debugBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX + tag, s);
    }

    /**
     * Despite the name, this logs at error level.
     */
    public static void logDebug(String s) {
        AppLog.errorBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, s);
    }

    public static void logDebugTagged(String tag, String s) {
        AppLog.errorBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX + tag, s);
    }

    public static void logException(Throwable e) {
        AppLog.errorBizThrowable(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, e);
    }

    /**
     * Despite the name, this logs at info level.
     */
    public static void logWarningTagged(String tag, String s) {
        AppLog.infoBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX + tag, s);
    }

    public static void logThrowable(Throwable e) {
        AppLog.errorBizThrowable(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, e);
    }
}
