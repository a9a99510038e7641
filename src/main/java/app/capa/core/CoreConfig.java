/*
 * Fixed release-build constants for the core module, with its ENABLED switch turned off.
 */
package app.capa.core;

public final class CoreConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.capa.core";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLED = false;
}
