/*
 * Fixed build metadata for the armv7a player library: a release build with debug off, no flavor,
 * and its package name strings.
 */
package ijk.player.armv7a;

public final class PlayerArmv7aBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "tv.danmaku.ijk.media.player_armv7a";
  @Deprecated
  public static final String LEGACY_LIBRARY_PACKAGE_NAME = "tv.danmaku.ijk.media.player_armv7a";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR_EXTRA = "";
}
