/*
 * Build constants for the video edit module: application id, release build, debug off, full
 * flavor.
 */
package videoedit;

public final class VideoEditConfig {
    public static final String APPLICATION_ID = "com.lorvodex.library.videoedit";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "full";
}
