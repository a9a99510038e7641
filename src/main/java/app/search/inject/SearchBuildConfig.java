/*
 * Compile-time constants describing a release, non-debug build of the search package.
 */
package app.search.inject;

public final class SearchBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telnono.search";

  public static final String BUILD_TYPE = "release";
}
