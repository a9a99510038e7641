package app.camera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.lorvodex.android.avfoundation";
  public static final String BUILD_TYPE = "release";
}
