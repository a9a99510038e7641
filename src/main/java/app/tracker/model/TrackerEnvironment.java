package app.tracker.model;

import android.os.Bundle;

import app.tracker.session.EventModel;

import spider.data.platform.tracker.SpiderTopModel;

/**
 * TrackerEnvironment
 */
public interface TrackerEnvironment {

    String getPageName();
    String getReferrer();
    String getDeviceId();
    String getUserId();
    String getFid();
    String getNetworkType();
    String getChannel();
    String getUserAgent();
    String getSessionId();
    String getLaunchId();
    double getLat();
    double getLon();
    int getLoginRole();
    boolean isNewUser();
    boolean isLoggedIn();
    boolean isFirstLaunch();
    boolean isDebug();
    boolean isPageVisible();
    boolean isEnabled();
    void updateSessionId(String sessionId);
    void sessionLifeCycle(String key, String value);
    void onSessionStart();
    /**
     * Receives a SpiderTop with its raw timing bytes and the matching event model.
     */
    void sendSpiderTop(SpiderTopModel.SpiderTop top, byte[] timing, EventModel eventModel);
    void sendPageDurationEvent(long duration, Bundle startInfo);
    void sendForegroundEvent(long duration);
    void sendBackgroundEvent(long duration);
}
