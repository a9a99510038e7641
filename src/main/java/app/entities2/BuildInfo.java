/*
 * Holds fixed build constants: a release build type, debugging turned off, and a library package
 * name.
 */
package app.entities2;

public final class BuildInfo {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.top.entities";
}
