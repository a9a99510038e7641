/*
 * Compile-time build constants: debug flag off, release build type, application identifier.
 */
package account.login.api;

public final class AccountConfig2 {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.lorvodex.top.account";
    public static final String buildType = "release";
}
