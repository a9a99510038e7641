package app.message.di;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnono.message";
  public static final String BUILD_TYPE = "release";
}
