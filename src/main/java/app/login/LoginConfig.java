/*
 * Static constants: a false debug flag, an identifier string and a build-type label.
 */
package app.login;

public final class LoginConfig {

  public static final boolean DEBUG = false;


  public static final String LOGIN_PACKAGE = "com.lorvodex.login";

  public static final String BUILD_TYPE = "release";
}
