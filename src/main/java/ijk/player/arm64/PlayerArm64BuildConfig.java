/*
 * Fixed build metadata for the arm64 player library: a release build with debug off, no flavor,
 * and its package name strings.
 */
package ijk.player.arm64;

public final class PlayerArm64BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "tv.danmaku.ijk.media.player_arm64";
  @Deprecated
  public static final String LEGACY_LIBRARY_PACKAGE_NAME = "tv.danmaku.ijk.media.player_arm64";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR_EXTRA = "";
}
