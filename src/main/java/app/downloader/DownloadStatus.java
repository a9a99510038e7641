/*
 * Download states, each tied to a fixed integer code; getValue and ofValue convert in both
 * directions, for example ofValue(3) gives PAUSED.
 */
package app.downloader;

public enum DownloadStatus {
    QUEUED(0),
    START(1),
    PROGRESS(2),
    PAUSED(3),
    COMPLETED(4),
    CANCELLED(5),
    FAILED(6),
    CONNECTED(7),
    UNKNOWN(-1);

    private final int value;

    DownloadStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DownloadStatus ofValue(int value) {
        // Any code outside 0 to 7 falls to the default branch, so ofValue(42) returns UNKNOWN.
        switch (value) {
            case 0:
                return QUEUED;
            case 1:
                return START;
            case 2:
                return PROGRESS;
            case 3:
                return PAUSED;
            case 4:
                return COMPLETED;
            case 5:
                return CANCELLED;
            case 6:
                return FAILED;
            case 7:
                return CONNECTED;
            default:
                return UNKNOWN;
        }
    }
}
