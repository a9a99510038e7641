/*
 * Holds fixed build settings: release type, debugging off, application id.
 */
package app.config6;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.album";
    public static final String BUILD_TYPE = "release";
}
