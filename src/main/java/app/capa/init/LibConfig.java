/*
 * Fixed release-build constants for the init library module.
 */
package app.capa.init;

public final class LibConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.capa.lib";
  public static final String BUILD_TYPE = "release";
}
