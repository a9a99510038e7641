/*
 * Fixed build constants for the commons module, all set for a release build.
 */
package app.capa.commons;

public final class CommonsConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.capa.commons";
  public static final String BUILD_TYPE = "release";
}
