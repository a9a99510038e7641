/*
 * Offers a static logging facade over XyLog plus a log export helper. Every public level method
 * funnels into the private log method with a channel, tag, message, optional throwable and level.
 * That method builds the final text and picks the matching XyLog call. exportLogFile flushes XyLog
 * and packs the chosen log directory into a timestamped zip with ZipFiles.
 */
package app.log2;

import android.app.Application;
import android.util.Log;

import app.log.zip.ZipFiles;

import com.lorvodex.xhs.xylog.XyLog;

import java.io.File;

public class AppLog {

    public static void configure(Boolean isDebug, Application application, Long cacheSize, Boolean persistLog, LogLevel logLevel) {
        // Converts the app's LogLevel to XyLog's level type before handing all settings over.
        XyLog.Companion.initialize(isDebug, application, cacheSize, persistLog, logLevel.toLogLevel());
    }

    /**
     * Within each level group, the Biz variants take an explicit channel, while the App variants
     * always use LogChannel.APP_LOG. The WithThrowable variants append a stack trace, and the
     * Throwable variants send only the trace.
     */
    public static void verboseBiz(LogChannel channel, String tag, String msg) {
        log(channel, tag, msg, null, LogLevel.Verbose);
    }

    public static void verboseBizWithThrowable(LogChannel channel, String tag, String msg, Throwable throwable) {
        log(channel, tag, msg, throwable, LogLevel.Verbose);
    }

    public static void verboseBizThrowable(LogChannel channel, String tag, Throwable throwable) {
        // With an empty message, the logged text is "\n" followed by the stack trace. A null
        // throwable here logs nothing at all.
        log(channel, tag, "", throwable, LogLevel.Verbose);
    }

    public static void verboseApp(String tag, String msg) {
        log(LogChannel.APP_LOG, tag, msg, null, LogLevel.Verbose);
    }

    public static void verboseAppWithThrowable(String tag, String msg, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, msg, throwable, LogLevel.Verbose);
    }

    public static void verboseAppThrowable(String tag, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, "", throwable, LogLevel.Verbose);
    }

    public static void infoBiz(LogChannel channel, String tag, String msg) {
        log(channel, tag, msg, null, LogLevel.INFO);
    }

    public static void infoBizWithThrowable(LogChannel channel, String tag, String msg, Throwable throwable) {
        log(channel, tag, msg, throwable, LogLevel.INFO);
    }

    public static void infoBizThrowable(LogChannel channel, String tag, Throwable throwable) {
        log(channel, tag, "", throwable, LogLevel.INFO);
    }

    public static void infoApp(String tag, String msg) {
        log(LogChannel.APP_LOG, tag, msg, null, LogLevel.INFO);
    }

    public static void infoAppWithThrowable(String tag, String msg, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, msg, throwable, LogLevel.INFO);
    }

    public static void infoAppThrowable(String tag, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, "", throwable, LogLevel.INFO);
    }

    /**
     * The DEBUG group has no case of its own in log's switch and reaches XyLog.debug through the
     * default branch.
     */
    public static void debugBiz(LogChannel channel, String tag, String msg) {
        log(channel, tag, msg, null, LogLevel.DEBUG);
    }

    public static void debugBizWithThrowable(LogChannel channel, String tag, String msg, Throwable throwable) {
        log(channel, tag, msg, throwable, LogLevel.DEBUG);
    }

    public static void debugBizThrowable(LogChannel channel, String tag, Throwable throwable) {
        log(channel, tag, "", throwable, LogLevel.DEBUG);
    }

    public static void debugApp(String tag, String msg) {
        log(LogChannel.APP_LOG, tag, msg, null, LogLevel.DEBUG);
    }

    public static void debugAppWithThrowable(String tag, String msg, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, msg, throwable, LogLevel.DEBUG);
    }

    public static void debugAppThrowable(String tag, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, "", throwable, LogLevel.DEBUG);
    }

    public static void warnBiz(LogChannel channel, String tag, String msg) {
        log(channel, tag, msg, null, LogLevel.Warn);
    }

    public static void warnBizWithThrowable(LogChannel channel, String tag, String msg, Throwable throwable) {
        log(channel, tag, msg, throwable, LogLevel.Warn);
    }

    public static void warnBizThrowable(LogChannel channel, String tag, Throwable throwable) {
        log(channel, tag, "", throwable, LogLevel.Warn);
    }

    public static void warnApp(String tag, String msg) {
        log(LogChannel.APP_LOG, tag, msg, null, LogLevel.Warn);
    }

    public static void warnAppWithThrowable(String tag, String msg, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, msg, throwable, LogLevel.Warn);
    }

    public static void warnAppThrowable(String tag, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, "", throwable, LogLevel.Warn);
    }

    /**
     * ERROR is the highest level routed here and maps to XyLog.error.
     */
    public static void errorBiz(LogChannel channel, String tag, String msg) {
        log(channel, tag, msg, null, LogLevel.ERROR);
    }

    public static void errorBizWithThrowable(LogChannel channel, String tag, String msg, Throwable throwable) {
        log(channel, tag, msg, throwable, LogLevel.ERROR);
    }

    public static void errorBizThrowable(LogChannel channel, String tag, Throwable throwable) {
        log(channel, tag, "", throwable, LogLevel.ERROR);
    }

    public static void errorApp(String tag, String msg) {
        log(LogChannel.APP_LOG, tag, msg, null, LogLevel.ERROR);
    }

    public static void errorAppWithThrowable(String tag, String msg, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, msg, throwable, LogLevel.ERROR);
    }

    public static void errorAppThrowable(String tag, Throwable throwable) {
        log(LogChannel.APP_LOG, tag, "", throwable, LogLevel.ERROR);
    }

    // Appends the stack trace to the message and skips empty messages; DEBUG and any other level log as debug.
    private static void log(LogChannel channel, String tag, String msg, Throwable throwable, LogLevel logLevel) {
        if (msg == null) {
            // Treats a null message as empty so the concatenation below never produces the text
            // "null".
            msg = "";
        }
        if (throwable != null) {
            // For example, message "load failed" plus an exception becomes "load failed\n"
            // followed by the trace.
            msg = ((msg + "\n") + Log.getStackTraceString(throwable));
        }
        // This check comes after the trace is appended, so a throwable alone still logs. Only an
        // empty message with no throwable is dropped.
        if (msg.length() == 0) {
            return;
        }
        switch (logLevel) {
            case Verbose:
                // The channel's business type is passed as XyLog's first argument to tell channels
                // apart.
                XyLog.Companion.verbose(channel.getBusinessType(), tag, msg);
                break;
            case INFO:
                XyLog.Companion.info(channel.getBusinessType(), tag, msg);
                break;
            case Warn:
                XyLog.Companion.warn(channel.getBusinessType(), tag, msg);
                break;
            case ERROR:
                XyLog.Companion.error(channel.getBusinessType(), tag, msg);
                break;
            default:
                XyLog.Companion.debug(channel.getBusinessType(), tag, msg);
                break;
        }
    }

    public static String resolveLogPath(String cacheDir) {
        // Asks XyLog for the log directory tied to the given cache dir key.
        return XyLog.Companion.getCacheDirAsync(cacheDir);
    }

    // Flushes the log and zips it into an "uploaded" folder next to the log directory.
    public static File exportLogFile(String cacheDir) {
        XyLog.Companion companion = XyLog.Companion;
        // A null cacheDir is flushed as "" so XyLog always receives a non-null key.
        companion.flushAsync(cacheDir == null ? "" : cacheDir);
        // The "uploaded" folder sits beside the default log directory, whatever cacheDir is.
        String logParentDir = new File(companion.getCacheDirAsync("")).getParent();
        String logPath = resolveLogPath(cacheDir);
        // For a log directory named "biz" and a time of 1234 ms, the archive is
        // uploaded/biz_1234.zip.
        String zipPath = new File(new File(logParentDir, "uploaded"),
                new File(logPath).getName() + "_" + System.currentTimeMillis() + ".zip").getAbsolutePath();
        // cacheDir is also the name prefix, so only files and top-level folders starting with it
        // are zipped. A null or empty value zips everything. zipDirectory creates the "uploaded"
        // folder if it is missing.
        ZipFiles.zipDirectory(logPath, zipPath, cacheDir);
        return new File(zipPath);
    }
}
