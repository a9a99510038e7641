/*
 * Wraps android.util.Log with one process-wide minimum level and an optional process-wide LogSink
 * that replaces logcat output. Each instance carries only its own tag. Every debug, verbose, info,
 * warn and error overload funnels into logAtWithThrowable. That method drops calls below the
 * level, formats the message, and writes it to the sink if one is set, or otherwise to logcat
 * under the fixed tag.
 */
package device.probe;

import android.util.Log;

/**
 * The wrapper supplies the log-level control
 */
public class Logger {


    private static final String TAG = "UN-SDK";



    private static final String ARROW = " -> ";
    private static final String SEPARATOR = " : ";
    private static final String PARENS = "()";
    private static final String EMPTY = "";

    /**
     * Static, so setSink and clearSink redirect output for every Logger at once.
     */
    private static LogSink sink;

    /**
     * Static, so setLevel affects every Logger; the default VERBOSE lets every standard priority
     * through.
     */
    private static int level = Log.VERBOSE;

    private final String tag;

    public Logger(final Class<?> classForTag) {
        this.tag = classForTag.getSimpleName();
    }

    public Logger(final String tag) {
        this.tag = tag;
    }

    public static void clearSink() {
        sink = null;
    }

    public static int getLevel() {
        return level;
    }

    /**
     * Relies on Android priorities ascending from VERBOSE (2) to ASSERT (7); after
     * setLevel(Log.WARN), error (6) passes and debug (3) is dropped.
     */
    public static boolean isLoggable(final int logPriority) {
        return logPriority >= level;
    }

    public static void setLevel(final int logLevel) {
        level = logLevel;
    }

    public static void setSink(final LogSink sink) {
        Logger.sink = sink;
    }

    private void logAt(final int level, final String method, final String msg) {
        logAtWithThrowable(level, method, msg, null);
    }

    private void logAtWithThrowable(final int level, final String method,
                                    final String msg, final Throwable tr) {
        if (!isLoggable(level)) {
            return;
        }
        String inflatedMsg = msg;
        if (null != method) {
            // With tag DeviceInfo, method generate and an empty message, this gives "DeviceInfo ->
            // generate() : "; a null method leaves msg unchanged.
            inflatedMsg = tag + ARROW + method + PARENS + SEPARATOR + msg;
        }
        // Read once into a local so that a clearSink on another thread between the null check and
        // the write cannot cause a NullPointerException.
        final LogSink currentSink = sink;
        if (null != currentSink) {
            currentSink.write(level, TAG, inflatedMsg, tr);
        } else {
            // println prints no stack trace, so when a throwable is present the same message is
            // logged a second time below, together with it.
            Log.println(level, TAG, inflatedMsg);
            if (null == tr) {
                return;
            }
            // Only the five standard levels print the throwable; any other level, such as ASSERT,
            // gets just the println line.
            switch (level) {
                case Log.ERROR:
                    Log.e(TAG, inflatedMsg, tr);
                    break;
                case Log.WARN:
                    Log.w(TAG, inflatedMsg, tr);
                    break;
                case Log.INFO:
                    Log.i(TAG, inflatedMsg, tr);
                    break;
                case Log.DEBUG:
                    Log.d(TAG, inflatedMsg, tr);
                    break;
                case Log.VERBOSE:
                    Log.v(TAG, inflatedMsg, tr);
                    break;
            }
        }
    }

    //<editor-fold desc="Log Levels" >
    public void debug(final String method, final String msg, final Throwable tr) {
        logAtWithThrowable(Log.DEBUG, method, msg, tr);
    }

    public void debug(final String method, Throwable tr) {
        logAtWithThrowable(Log.DEBUG, method, EMPTY, tr);
    }

    public void debug(final String method, final String msg) {
        logAt(Log.DEBUG, method, msg);
    }
    public void verbose(final String method, final String msg, final Throwable tr) {
        logAtWithThrowable(Log.VERBOSE, method, msg, tr);
    }

    public void verbose(final String method, final Throwable tr) {
        logAtWithThrowable(Log.VERBOSE, method, EMPTY, tr);
    }

    public void verbose(final String method, final String msg) {
        logAt(Log.VERBOSE, method, msg);
    }

    public void info(final String method, final String msg, final Throwable tr) {
        logAtWithThrowable(Log.INFO, method, msg, tr);
    }

    public void info(final String method, Throwable tr) {
        logAtWithThrowable(Log.INFO, method, EMPTY, tr);
    }

    public void info(final String method, final String msg) {
        logAt(Log.INFO, method, msg);
    }



    public void warn(final String method, final String msg, final Throwable tr) {
        logAtWithThrowable(Log.WARN, method, msg, tr);
    }

    public void warn(final String method, Throwable tr) {
        logAtWithThrowable(Log.WARN, method, EMPTY, tr);
    }

    public void warn(final String method, final String msg) {
        logAt(Log.WARN, method, msg);
    }


    public void error(final String method, final String msg, final Throwable tr) {
        logAtWithThrowable(Log.ERROR, method, msg, tr);
    }

    public void error(final String method, Throwable tr) {
        logAtWithThrowable(Log.ERROR, method, EMPTY, tr);
    }

    public void error(final String method, String msg) {
        logAt(Log.ERROR, method, msg);
    }
    //</editor-fold>

    //<editor-fold desc="LogSink">
    public interface LogSink {
        /**
         * Receives the level, the fixed UN-SDK tag, the formatted message and a throwable that may
         * be null.
         */
        void write(int level, String tag, String message, Throwable t);
    }
    //</editor-fold>
}
