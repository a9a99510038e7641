package app.resource;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String RESOURCE_LIBRARY_NAME = "com.lorvodex.resource_library";
  public static final String BUILD_TYPE = "release";
}
