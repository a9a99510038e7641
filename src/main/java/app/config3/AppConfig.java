/*
 * Compile-time constants for the application build: identifier, build type, flavor and channel
 * strings, version code and name, and feature switches that are all false here.
 */
package app.config3;

public final class AppConfig {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.lorvodex.top";
    public static final String buildType = "release";
    /**
     * flavorCombo equals flavor followed by channel ("Publish" + "Guanfang"), so the three strings
     * must be changed together.
     */
    public static final String flavorCombo = "PublishGuanfang";
    public static final String flavor = "Publish";
    public static final String channel = "Guanfang";
    public static final int versionCode = 1230006;
    public static final String versionName = "1.23.0";
    public static final String channelName = "Guanfang";
    public static final boolean isLogEnabled = false;
    public static final boolean isStethoEnabled = false;
    public static final boolean isLeakCanaryEnabled = false;
    public static final boolean isMockEnabled = false;
    public static final boolean isTestEnv = false;
    public static final String publishChannel = "publish";
}
