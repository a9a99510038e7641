/*
 * Compile-time constants describing this build: debug disabled, release type, application
 * identifier.
 */
package app.config.cupid;

public final class CupidConfig {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.lorvodex.top.cupid";
    public static final String buildType = "release";
}
