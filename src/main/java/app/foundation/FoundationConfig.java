/*
 * Build-time constants: a debug flag, an application identifier and a build type string.
 */
package app.foundation;

public final class FoundationConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnono.foundation";
  public static final String BUILD_TYPE = "release";
}
