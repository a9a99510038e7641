/*
 * Static logging front end that forwards every call to one replaceable LogPrinter. The default
 * printer writes to Android Logcat with "XYThemeLog--" added in front of each tag. It passes the
 * message through without formatting the varargs. setLogPrinter swaps the printer for all later
 * calls, and a null printer turns logging off, because each method forwards only when a printer is
 * set.
 */
package theme.skin.util;

import android.util.Log;

public class ThemeLog {

    private static LogPrinter logger;
    private static final String TAG_PREFIX = "XYThemeLog--";
    static {
        logger = new LogPrinter() {
            @Override
            public void info(String tag, String message, Object... args) {
                // The args array is not used, so the message is logged exactly as given.
                Log.i(TAG_PREFIX + tag, message);
            }

            @Override
            public void error(String tag, Throwable tr, String message, Object... args) {
                Log.e(TAG_PREFIX + tag, message, tr);
            }

            @Override
            public void debug(String tag, String message, Object... args) {
                Log.d(TAG_PREFIX + tag, message);
            }

            @Override
            public void verbose(String tag, String message, Object... args) {
                // Verbose output is logged at debug level.
                Log.d(TAG_PREFIX + tag, message);
            }

            @Override
            public void warn(String tag, String message, Object... args) {
                Log.w(TAG_PREFIX + tag, message);
            }
        };
    }

    public static void debug(String tag, String message, Object... args) {
        // Skipped silently while no printer is set.
        if (logger != null) logger.debug(tag, message, args);
    }

    public static void verbose(String tag, String message, Object... args) {
        if (logger != null) logger.verbose(tag, message, args);
    }

    public static void info(String tag, String message, Object... args) {
        if (logger != null) logger.info(tag, message, args);
    }

    public static void error(String tag, Throwable tr, String message, Object... args) {
        if (logger != null) logger.error(tag, tr, message, args);
    }

    public static void warn(String tag, String message, Object... args) {
        if (logger != null) logger.warn(tag, message, args);
    }

    public static void setLogPrinter(LogPrinter printer) {
        // Replaces the default Logcat printer for every later call; passing null turns logging
        // off.
        logger = printer;
    }


    /**
     * Implementations receive the tag without the prefix, together with the raw args, and may
     * format them themselves.
     */
    public interface LogPrinter {
        void info(String tag, String message, Object... args);

        void error(String tag, Throwable tr, String message, Object... args);

        void debug(String tag, String message, Object... args);

        void verbose(String tag, String message, Object... args);

        void warn(String tag, String message, Object... args);
    }

}
