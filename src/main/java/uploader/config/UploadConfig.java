/*
 * Static constants: a false debug flag, a token key string and a build-type label.
 */
package uploader.config;

public final class UploadConfig {

  public static final boolean DEBUG = false;


  public static final String TOKEN_KEY = "com.lorvodex.uploader.token";

  public static final String BUILD_TYPE = "release";
}
