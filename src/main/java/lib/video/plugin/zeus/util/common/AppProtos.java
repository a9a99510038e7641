package lib.video.plugin.zeus.util.common;

/**
 * Time units of the Zeus filters: the engine takes seconds, the editor hands in frame timestamps
 * in microseconds and resource times in milliseconds.
 */
public final class AppProtos {
    private AppProtos() {
    }

    public static double timestampToSeconds(long timestampUs) {
        return timestampUs / 1_000_000.0;
    }

    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }
}
