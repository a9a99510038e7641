/*
 * Build-time constants: debug flag, application identifier and build type.
 */
package app.index;

public final class IndexConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnono.index";
  public static final String BUILD_TYPE = "release";
}
