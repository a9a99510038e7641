/*
 * The same fixed build constants as the core module, paired with the QQ module's own application
 * ID.
 */
package app.share.qq;

public final class QqConfig {
	public final static boolean DEBUG = false;
	public final static String APPLICATION_ID = "com.lorvodex.xysocial.qq";
	public final static String BUILD_TYPE = "release";
	public final static int VERSION_CODE = 1;
	public final static String VERSION_NAME = "1.0";
}
