package app.tracker.session;

/**
 * Screen size buckets of a device.
 */
public enum ScreenSize {
    /**
     * UNKNOWN is the first constant, ordinal 0.
     */
    UNKNOWN,
    SMALL,
    NORMAL,
    LARGE,
    XLARGE
}
