/*
 * Fixed build constants: a release build with debugging off.
 */
package app.page.bundle;

public final class AppConfig {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String APP_PACKAGE  = "com.example.app";
}
