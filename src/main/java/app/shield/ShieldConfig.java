/*
 * Fixed release-build constants for the shield module, including its version name and an expiry of
 * 3600 seconds.
 */
package app.shield;

public final class ShieldConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.shield";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int EXPIRE_SECONDS = 3600;
  public static final String VERSION_NAME = "0.36.0";
}
