/*
 * The same fixed build constants as the other share modules, paired with the Weixin module's own
 * application ID.
 */
package app.share.weixin;

public final class WeixinConfig {
	public final static boolean DEBUG = false;
	public final static String APPLICATION_ID = "com.lorvodex.xysocial.weixin";
	public final static String BUILD_TYPE = "release";
	public final static int VERSION_CODE = 1;
	public final static String VERSION_NAME = "1.0";
}
