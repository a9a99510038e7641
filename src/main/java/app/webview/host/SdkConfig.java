/*
 * Holds compile-time constants: a version string, a default code, a set of host package names and
 * feature switches.
 */
package app.webview.host;

public class SdkConfig
{
	/**
	 * Also a compile-time constant, so its value is copied into the classes that read it, like the
	 * switches below.
	 */
	public static final String VERSION_NAME = "4.3.0.93";
    public static final int DEFAULT_CODE = -1;
	
	public static final String MTT_PACKAGE  	 = "com.tencent.mtt";
	public static final String MM_PACKAGE 		 = "com.tencent.mm";	
	public static final String MOBILEQQ_PACKAGE  = "com.tencent.mobileqq";
	public static final String TBS_PACKAGE       = "com.tencent.tbs";
	public static final String SDK_TEST_PACKAGE  = "com.tencent.mtt.sdk.test";
	public static final String QZONE_PACKAGE     = "com.qzone";
	
    /**
     * These are static final constants, so the Java compiler inlines their values into every class
     * that reads them; changing one means rebuilding those callers, not just this class.
     */
    public static final boolean debugMode   = false;
    public static final boolean logEnabled  = false;
    public static final boolean testMode    = false;
    public static final boolean forceUpdate = false;
    public static final boolean preloadEnabled = true;
    public static final boolean initEnabled    = true;
	public static final boolean asyncLoad      = false;

    public static final boolean cacheEnabled   = false;

	public static final boolean strictMode     = false;
	public static final boolean reportEnabled  = false;
	public static final boolean sandboxEnabled = false;
	public static final boolean hostCheck 	   = false; 
	
	public static final boolean wizardEnabled  = false;
	
	public static final boolean legacyMode = false;

}
