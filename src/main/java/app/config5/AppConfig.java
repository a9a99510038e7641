/*
 * Compile-time build constants: debugging is off, the build type is release, and a UI package name
 * string.
 */
package app.config5;

public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String UI_PACKAGE_NAME = "com.lorvodex.top.ui";
}
