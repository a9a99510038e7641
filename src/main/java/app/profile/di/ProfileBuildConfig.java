/*
 * Compile-time constants marking the profile module's build as a non-debug release.
 */
package app.profile.di;

public final class ProfileBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.lorvodex.top.profile";

  public static final String BUILD_TYPE = "release";
}
