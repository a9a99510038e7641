/*
 * Fixed build constants for this module: a release build with debug off, version 1 named 1.0.
 */
package app.share;

public final class ShareConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.lorvodex.xysocial.core";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
}
