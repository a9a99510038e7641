/*
 * Static logging facade that forwards each message to AppLog on the CAPA_LOG channel under the
 * caller's tag. Each level has a plain variant and a throwable variant. The throwable variants and
 * logThrowable return early when the throwable is null, so the message is dropped along with it.
 * log, logDebug and debug all take the same debug path, and error delegates to logThrowable.
 */
package app.capa.commons2;

import app.log2.AppLog;
import app.log2.LogChannel;

public class CapaLog {
    /**
     * Used as the tag only by logThrowable, which takes no tag from the caller.
     */
    private static final String TAG_PREFIX = "capa_";
    public static final boolean DEBUG = true;

    /** A step of a flow, at the debug level. */
    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        AppLog.debugBiz(LogChannel.CAPA_LOG, tag, msg);
    }

    public static void logDebugWithThrowable(String tag, String msg, Throwable ex) {
        // A null throwable returns before logging, so msg is not written either; call logDebug for
        // output without a throwable.
        if (ex == null) {
            return;
        }
        AppLog.debugBizWithThrowable(LogChannel.CAPA_LOG, tag, msg, ex);
    }

    public static void logInfo(String tag, String msg) {
        AppLog.errorBiz(LogChannel.CAPA_LOG, tag, msg);
    }

    public static void logInfoWithThrowable(String tag, String msg, Throwable ex) {
        if (ex == null) {
            return;
        }
        AppLog.errorBizWithThrowable(LogChannel.CAPA_LOG, tag, msg, ex);
    }

    public static void logWarn(String tag, String msg) {
        AppLog.infoBiz(LogChannel.CAPA_LOG, tag, msg);
    }

    public static void logWarnWithThrowable(String tag, String msg, Throwable ex) {
        if (ex == null) {
            return;
        }
        AppLog.infoBizWithThrowable(LogChannel.CAPA_LOG, tag, msg, ex);
    }

    public static void logError(String tag, String msg) {
        AppLog.infoBiz(LogChannel.CAPA_LOG, tag, msg);
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable ex) {
        if (ex == null) {
            return;
        }
        AppLog.infoBizWithThrowable(LogChannel.CAPA_LOG, tag, msg, ex);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void error(Throwable ex) {
        logThrowable(ex);
    }

    public static void logThrowable(Throwable ex) {
        // With no caller tag or message, output depends entirely on the throwable, so a null one
        // is skipped.
        if (ex == null) {
            return;
        }
        AppLog.errorBizThrowable(LogChannel.CAPA_LOG, TAG_PREFIX, ex);
    }

    public static void logVerbose(String tag, String msg) {
        AppLog.warnBiz(LogChannel.CAPA_LOG, tag, msg);
    }

    public static void logVerboseWithThrowable(String tag, String msg, Throwable ex) {
        if (ex == null) {
            return;
        }
        AppLog.warnBizWithThrowable(LogChannel.CAPA_LOG, tag, msg, ex);
    }
}
