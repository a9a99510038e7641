/*
 * Static fallbacks behind the forwarding TrackerUserInfo in TrackerConfig. Every method ignores
 * its TrackerUserInfo argument and returns a fixed value: empty strings, zero numbers, true only
 * from isPrivacyAgreed and isEnabled, and false from the other checks. flush, sendBatch and
 * sendCapture do nothing.
 */
package app.tracker;

import apm.event.EventCategory;
import apm.event.ReportMode;
import app.trace.proto.EventRecord;
import app.proto.AppTargetMessage;

/**
 * Default values for the {@link TrackerUserInfo} that TrackerConfig creates.
 */
public final class TrackerDefaults {

    public static String getAppVersion(TrackerUserInfo info) {
        return "";
    }

    public static String getBuildNumber(TrackerUserInfo info) {
        return "";
    }

    public static String getChannel(TrackerUserInfo info) {
        return "";
    }

    public static String getDeviceBrand(TrackerUserInfo info) {
        return "";
    }

    public static String getDeviceModel(TrackerUserInfo info) {
        return "";
    }

    public static String getFid(TrackerUserInfo info) {
        return "";
    }

    public static double getLat(TrackerUserInfo info) {
        return 0;
    }

    public static String getLaunchId(TrackerUserInfo info) {
        return "";
    }

    public static int getLoginRole(TrackerUserInfo info) {
        return 0;
    }

    public static double getLon(TrackerUserInfo info) {
        return 0;
    }

    public static String getNetworkType(TrackerUserInfo info) {
        return "";
    }

    public static String getPageName(TrackerUserInfo info) {
        return "";
    }

    public static String getSessionId(TrackerUserInfo info) {
        return "";
    }

    public static String getUserId(TrackerUserInfo info) {
        return "";
    }

    /**
     * True, so the default user info reports consent as given.
     */
    public static boolean isPrivacyAgreed(TrackerUserInfo info) {
        return true;
    }

    public static boolean isBackgroundMode(TrackerUserInfo info) {
        return false;
    }

    public static boolean isDebug(TrackerUserInfo info) {
        return false;
    }

    /**
     * Also true, unlike TrackerConfig's own enabled field, which starts false.
     */
    public static boolean isEnabled(TrackerUserInfo info) {
        return true;
    }

    public static boolean isGuest(TrackerUserInfo info) {
        return false;
    }

    public static boolean isRooted(TrackerUserInfo info) {
        return false;
    }

    public static void flush(TrackerUserInfo info) {
    }

    /**
     * Discards the batch and its bytes, so with the default user info no batch goes anywhere.
     */
    public static void sendBatch(TrackerUserInfo info, EventCategory category, AppTargetMessage batch, byte[] bytes, ReportMode mode) {
    }

    /**
     * Likewise drops the record and its bytes.
     */
    public static void sendCapture(TrackerUserInfo info, EventCategory category, EventRecord eventType, byte[] bytes, ReportMode dual) {
    }

}
