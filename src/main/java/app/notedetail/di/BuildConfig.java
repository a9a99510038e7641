package app.notedetail.di;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telnono.notedetail";

  public static final String BUILD_TYPE = "release";
}
