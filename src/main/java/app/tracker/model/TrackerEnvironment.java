/*
 * Describes the app-side values the tracker reads, such as page, user, device, location and flags,
 * and the hooks it calls for session updates, records and duration events. Every method is a
 * default that forwards to the matching TrackerDefaults method with this environment. An
 * implementation overrides only what it can supply and inherits "unknown", zero, fixed flags and
 * no-op hooks for the rest.
 */
package app.tracker.model;

import android.os.Bundle;

import app.tracker.session.EventModel;

import spider.data.platform.tracker.SpiderTopModel;

/**
 * TrackerEnvironment
 */
public interface TrackerEnvironment {

    /**
     * TrackerSession.getPageName and getReferrer return these values whenever an environment is
     * set.
     */
    default String getPageName() { return TrackerDefaults.getPageNameDefault(this); }
    default String getReferrer() { return TrackerDefaults.getReferrerDefault(this); }
    default String getDeviceId() { return TrackerDefaults.getDeviceDefault(this); }
    default String getUserId() { return TrackerDefaults.getUserIdDefault(this); }
    default String getFid() { return TrackerDefaults.getFidDefault(this); }
    default String getNetworkType() { return TrackerDefaults.getNetworkDefault(this); }
    default String getChannel() { return TrackerDefaults.getChannelDefault(this); }
    default String getUserAgent() { return TrackerDefaults.getUserAgentDefault(this); }
    default String getSessionId() { return TrackerDefaults.getSessionIdDefault(this); }
    default String getLaunchId() { return TrackerDefaults.getLaunchIdDefault(this); }
    default double getLat() { return TrackerDefaults.getLatDefault(this); }
    default double getLon() { return TrackerDefaults.getLonDefault(this); }
    default int getLoginRole() { return TrackerDefaults.getLoginRoleDefault(this); }
    default boolean isNewUser() { return TrackerDefaults.isNewUserDefault(this); }
    default boolean isLoggedIn() { return TrackerDefaults.isLoggedInDefault(this); }
    default boolean isFirstLaunch() { return TrackerDefaults.isFirstLaunchDefault(this); }
    default boolean isDebug() { return TrackerDefaults.isDebugDefault(this); }
    /**
     * Forwards to TrackerDefaults.isPageVisible, which returns false.
     */
    default boolean isPageVisible() { return TrackerDefaults.isPageVisible(this); }
    default boolean isEnabled() { return TrackerDefaults.isEnabledDefault(this); }
    /**
     * Overriding getSessionId alone does not follow session changes, because this default hook
     * discards the new id.
     */
    default void updateSessionId(String sessionId) { TrackerDefaults.updateSessionId(this, sessionId); }
    default void sessionLifeCycle(String key, String value) { TrackerDefaults.sessionLifeCycle(this, key, value); }
    default void onSessionStart() { TrackerDefaults.onSessionStart(this); }
    /**
     * The byte array and EventModel pass unchanged to TrackerDefaults.sendSpiderTop, whose body is
     * empty.
     */
    default void sendSpiderTop(SpiderTopModel.SpiderTop top, byte[] timing, EventModel eventModel) { TrackerDefaults.sendSpiderTop(this, top, timing, eventModel); }
    default void sendPageDurationEvent(long duration, Bundle startInfo) { TrackerDefaults.sendPageDurationEvent(this, duration, startInfo); }
    default void sendForegroundEvent(long duration) { TrackerDefaults.sendForegroundEvent(this, duration); }
    default void sendBackgroundEvent(long duration) { TrackerDefaults.sendBackgroundEvent(this, duration); }
    default String getHashUserId() { return TrackerDefaults.getHashUserIdDefault(this); }
    default boolean isSilent() { return TrackerDefaults.isSilentDefault(this); }
    /**
     * Cold start defaults to true; silent, develop and dark mode default to false.
     */
    default boolean isColdStart() { return TrackerDefaults.isColdStartDefault(this); }
    default boolean getDarkMode() { return TrackerDefaults.getDarkModeDefault(this); }
    default boolean isDevelop() { return TrackerDefaults.isDevelopDefault(this); }
    /**
     * Each of the four device identifier getters falls back to "unknown", not null, unless
     * overridden.
     */
    default String getUdid() { return TrackerDefaults.getUdidDefault(this); }
    default String getOaid() { return TrackerDefaults.getOaidDefault(this); }
    default String getAaid() { return TrackerDefaults.getAaidDefault(this); }
    default String getVaid() { return TrackerDefaults.getVaidDefault(this); }
}
