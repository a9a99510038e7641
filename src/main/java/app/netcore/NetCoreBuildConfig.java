/*
 * Compile-time constants for a release build with debugging off. Being static final primitives and
 * strings, they are inlined into any code that reads them.
 */
package app.netcore;

public final class NetCoreBuildConfig {
    public static final String buildType = "release";
    public static final String protoPackage = "com.lorvodex.xynetcore_proto";
    public static final boolean debugEnabled = false;
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
