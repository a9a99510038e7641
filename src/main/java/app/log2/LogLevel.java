package app.log2;

import com.lorvodex.xhs.xylog.XyLog;

/**
 * How severe a log line is, from Verbose up to ERROR.
 */
public enum LogLevel {
    Verbose(XyLog.LevelVerbose),
    DEBUG(XyLog.LevelDebug),
    INFO(XyLog.LevelInfo),
    Warn(XyLog.LevelWarn),
    ERROR(XyLog.LevelError);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    /**
     * The level number that the log writer stores.
     */
    public int toLogLevel() {
        return level;
    }
}
