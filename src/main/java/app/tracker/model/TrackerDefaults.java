/*
 * Supplies the fallback values behind every TrackerEnvironment default method. Each method takes
 * the environment but never reads it and returns a fixed value: text getters give "unknown",
 * coordinates 0.0, login role 0, and each flag a fixed true or false. The update and send hooks
 * have empty bodies, so those calls have no effect unless an environment overrides them.
 */
package app.tracker.model;

import android.os.Bundle;

import app.tracker.session.EventModel;

import spider.data.platform.tracker.SpiderTopModel;

/**
 * 这里给环境默认值, 让用户替换他的真实值
 */
public final class TrackerDefaults {
    /**
     * Text defaults are "unknown" rather than null or empty, so a field that was never supplied
     * shows as unknown.
     */
    public static String getReferrerDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getUserIdDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getFidDefault(final TrackerEnvironment env) { return "unknown"; }
    /**
     * Latitude and longitude both default to 0.0, so an environment without overrides reports the
     * point 0.0, 0.0.
     */
    public static double getLatDefault(final TrackerEnvironment env) { return 0.0; }
    public static String getLaunchIdDefault(final TrackerEnvironment env) { return "unknown"; }
    public static int getLoginRoleDefault(final TrackerEnvironment env) { return 0; }
    public static double getLonDefault(final TrackerEnvironment env) { return 0.0; }
    public static String getChannelDefault(final TrackerEnvironment env) { return "unknown"; }
    public static boolean isLoggedInDefault(final TrackerEnvironment env) { return false; }
    public static String getUserAgentDefault(final TrackerEnvironment env) { return "unknown"; }
    /**
     * First launch defaults to true while new user defaults to false; overriding one does not
     * change the other.
     */
    public static boolean isFirstLaunchDefault(final TrackerEnvironment env) { return true; }
    public static String getDeviceDefault(final TrackerEnvironment env) { return "unknown"; }
    public static boolean isNewUserDefault(final TrackerEnvironment env) { return false; }
    public static String getSessionIdDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getPageNameDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getNetworkDefault(final TrackerEnvironment env) { return "unknown"; }
    /**
     * Enabled defaults to true, while debug and page-visible default to false.
     */
    public static boolean isEnabledDefault(final TrackerEnvironment env) { return true; }
    public static boolean isDebugDefault(final TrackerEnvironment env) { return false; }
    public static boolean isPageVisible(final TrackerEnvironment env) { return false; }
    public static String getHashUserIdDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getUdidDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getOaidDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getAaidDefault(final TrackerEnvironment env) { return "unknown"; }
    public static String getVaidDefault(final TrackerEnvironment env) { return "unknown"; }
    /**
     * The process counts as cold-started, in the foreground and in release mode, with the light
     * theme, until a real environment says otherwise.
     */
    public static boolean isColdStartDefault(final TrackerEnvironment env) { return true; }
    public static boolean isSilentDefault(final TrackerEnvironment env) { return false; }
    public static boolean isDevelopDefault(final TrackerEnvironment env) { return false; }
    public static boolean getDarkModeDefault(final TrackerEnvironment env) { return false; }
    /**
     * Discards the id, so getSessionIdDefault keeps returning "unknown" after an update unless the
     * environment overrides both methods.
     */
    public static void updateSessionId(final TrackerEnvironment env, String sessionId) { }

    public static void sessionLifeCycle(final TrackerEnvironment env, String key, String value) { }
    public static void onSessionStart(final TrackerEnvironment env) { }
    /**
     * Drops the record and its buffer; a record reaches somewhere through this hook only if the
     * environment overrides sendSpiderTop.
     */
    public static void sendSpiderTop(final TrackerEnvironment env, SpiderTopModel.SpiderTop top, byte[] buffer, EventModel eventModel) { }
    public static void sendPageDurationEvent(final TrackerEnvironment env, long duration, Bundle startInfo) { }
    /**
     * The foreground and background hooks both ignore the duration they are given.
     */
    public static void sendForegroundEvent(final TrackerEnvironment env, long duration) { }
    public static void sendBackgroundEvent(final TrackerEnvironment env, long duration) { }
}
