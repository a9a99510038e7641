/*
 * Forwards widget log messages to AppLog on the COMMON_LOG channel, with every tag starting with
 * LOG_TAG_PREFIX. The Tagged variants append the caller's tag, giving "WidgetsLog_" plus tag.
 * logException and logThrowable make the same call.
 */
package app.util3;

import app.log2.AppLog;
import app.log2.LogChannel;

/**
 * 日志打印
 */


public class WidgetsLog {
    private static String LOG_TAG_PREFIX = "WidgetsLog_";

    public static void logDebug(String s) {
        AppLog.debugBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, s);
    }

    public static void logDebugTagged(String tag, String s) {
        AppLog.debugBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX + tag, s);
    }

    public static void logError(String s) {
        AppLog.errorBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, s);
    }

    public static void logErrorTagged(String tag, String s) {
        AppLog.errorBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX + tag, s);
    }

    public static void logException(Throwable e) {
        AppLog.errorBizThrowable(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, e);
    }

    public static void logInfoTagged(String tag, String s) {
        AppLog.infoBiz(LogChannel.COMMON_LOG, LOG_TAG_PREFIX + tag, s);
    }

    public static void logThrowable(Throwable e) {
        AppLog.errorBizThrowable(LogChannel.COMMON_LOG, LOG_TAG_PREFIX, e);
    }
}
