/*
 * Contract a host app implements to give the tracker user, device, location and session data and
 * to send event batches and captures. TrackerConfig installs the one from its builder or, by
 * default, one backed by TrackerDefaults.
 */
package app.tracker;

import apm.event.EventCategory;
import apm.event.ReportMode;
import app.trace.proto.EventRecord;
import app.proto.AppTargetMessage;

public interface TrackerUserInfo {

    public String getAppVersion();

    public String getBuildNumber();

    public String getChannel();

    public String getDeviceBrand();

    public String getDeviceModel();

    public String getFid();

    public double getLat();

    public String getLaunchId();

    public int getLoginRole();

    public double getLon();

    public String getNetworkType();

    public String getPageName();

    public String getSessionId();

    public String getUserId();

    public boolean isPrivacyAgreed();

    public boolean isBackgroundMode();

    public boolean isDebug();

    public boolean isEnabled();

    public boolean isGuest();

    public boolean isRooted();

    public void flush();

    /**
     * Receives both the target message and a byte array, along with the category and report mode.
     */
    public void sendBatch(EventCategory category, AppTargetMessage target, byte[] targetBytes, ReportMode reportMode);

    /**
     * Same shape as sendBatch, for a single EventRecord and its byte array.
     */
    public void sendCapture(EventCategory category, EventRecord record, byte[] recordBytes, ReportMode reportMode);

}
