/*
 * Writes log lines to standard output, some of them also to AppLog on the CAPA_LOG channel. The
 * debug-tagged methods print only in debug mode, while the error and exception methods always
 * print and also report the throwable to AppLog.
 */
package image.log;

import app.log2.AppLog;
import app.log2.LogChannel;
import xy.utils.device.BuildVersionCheck;

public class Logger {

    /**
     * The debug-mode check is repeated inside logDebugWithTag, so this method prints exactly when
     * that one does.
     */
    public static void logDebug(String message) {
        if (BuildVersionCheck.isDebugMode()) {
            logDebugWithTag("FasterFresco-Debug", message);
        }
    }

    public static void logDebugWithTag(String tag, String message) {
        if (BuildVersionCheck.isDebugMode()) {
            System.out.println("【" + tag + "】, " + message);
        }
    }

    public static void printException(String message) {
        System.out.println("----------------------------------------【FasterFresco-Exception】, " + message);
    }

    /**
     * The throwable must be non-null, because its message and stack trace are read without a
     * check.
     */
    public static void logErrorWithTag(String tag, String message, Throwable throwable) {
        System.out.println("----------------------------------------【" + tag + "】, " + message + ", throwable = " + throwable.getMessage());
        throwable.printStackTrace();
        AppLog.errorBizWithThrowable(LogChannel.CAPA_LOG, tag, message, throwable);
    }

    /**
     * A null throwable is allowed: only the message is printed, no stack trace, and AppLog still
     * receives the null throwable.
     */
    public static void logException(String message, Throwable throwable) {
        if (throwable != null) {
            System.out.println("----------------------------------------【FasterFresco-Exception】, " + message + ", throwable = " + throwable.getMessage());
        } else {
            System.out.println("----------------------------------------【FasterFresco-Exception】, " + message);
        }
        AppLog.errorBizWithThrowable(LogChannel.CAPA_LOG, "FasterFresco-Exception", message, throwable);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    /**
     * A null throwable is dropped silently; otherwise its own message becomes the logged message.
     */
    public static void logThrowable(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        logException(throwable.getMessage(), throwable);
    }

    public static void logDebugMessage(String message) {
        logWithTag("FasterFresco-Debug", message);
    }

    /**
     * Unlike the debug methods, this prints and records at info level regardless of debug mode.
     */
    public static void logWithTag(String tag, String message) {
        System.out.println("-------------【" + tag + "】, " + message);
        AppLog.infoBiz(LogChannel.CAPA_LOG, tag, message);
    }

    public static void printDebugBanner(String message) {
        System.out.println("--------------------------【FasterFresco-Debug】, " + message);
    }
}
