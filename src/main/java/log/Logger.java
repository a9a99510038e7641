package log;

import android.util.Log;

/** A class's log, to the system log under its name. */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
