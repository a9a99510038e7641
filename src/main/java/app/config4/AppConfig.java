/*
 * Fixed build constants: a router package name, debug switched off, and the release build type.
 */
package app.config4;

public final class AppConfig {
    public static final String ROUTER_PACKAGE = "com.lorvodex.top.router";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
}
