/*
 * Compile-time constants marking the network module's build as a non-debug release.
 */
package app.network.config;

public final class NetworkBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.lorvodex.top.network";

  public static final String BUILD_TYPE = "release";
}
