package app.knowledge.home;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvodex.top.knowledge";
  public static final String BUILD_TYPE = "release";
}
