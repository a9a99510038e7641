/*
 * Build constants for the uploader module: application id, release build type, debug off.
 */
package uploader;

public final class UploaderConfig {
    public static final String APPLICATION_ID = "com.lorvodex.uploader";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
