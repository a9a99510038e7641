/*
 * An adapter subclass of BridgeBase whose overrides pass each argument unchanged and in the same
 * order to the static method of the same name on LoginType, returning that method's result where
 * there is one. Bridge declares no fields, so any state lives in LoginType's statics, and every
 * Bridge instance acts on that same shared state. The only override that does nothing with its
 * input is onReceive. No call order is enforced in this class; any such requirement would come
 * from LoginType.
 */
package app.bridge;

import android.content.Context;

import java.util.Map;

import app.sdk.core.api.Callback2;
import app.sdk.core.api.EventListener;
import app.sdk.core.api.SessionOptions;
import app.sdk.core.base.BridgeBase;
import app.sdk.core.bridge.impl.LoginType;

// Forwards every call to the static implementation in LoginType.
public class Bridge extends BridgeBase {

    @Override
    public void setUserId(String userId) {
        LoginType.setUserId(userId);
    }

    /**
     * Both flags are booleans, so the compiler cannot catch them being swapped; the order here
     * matches the override's parameters, with disableSSL first.
     */
    @Override
    public void setFlags(boolean disableSSL, boolean disableLocationServices) {
        LoginType.setFlags(disableSSL, disableLocationServices);
    }

    @Override
    public void setChannel(String channel) {
        LoginType.setChannel(channel);
    }

    @Override
    public void setProperty(String key, String value) {
        LoginType.setProperty(key, value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        LoginType.setEnabled(enabled);
    }

    @Override
    public void setCustomKey(String key, String value) {
        LoginType.setCustomKey(key, value);
    }

    @Override
    public void flush() {
        LoginType.flush();
    }

    @Override
    public void setDebug(boolean d) {
        LoginType.setDebug(d);
    }

    @Override
    public void setLogging(boolean enable) {
        LoginType.setLogging(enable);
    }

    @Override
    public String lookup(String s) {
        return LoginType.lookup(s);
    }

    @Override
    public String getVersion() {
        return LoginType.getVersion();
    }

    @Override
    public String getSdkVersion() {
        return LoginType.getSdkVersion();
    }

    /**
     * The init and initialize overrides are forwarded separately, and neither calls the other, so
     * LoginType sees only the one the caller uses.
     */
    @Override
    public void init(Context ctx) {
        LoginType.init(ctx);
    }

    @Override
    public void initialize(Context ctx, boolean sync) {
        LoginType.initialize(ctx, sync);
    }

    @Override
    public void startSession(Context ctx, boolean autoCloseActivities, long serviceFlags) {
        LoginType.startSession(ctx, autoCloseActivities, serviceFlags);
    }

    /**
     * The arguments are passed positionally and the callback is handed over as it is, so when or
     * whether it fires is up to LoginType.
     */
    @Override
    public void startSessionWithCallback(Context ctx, boolean autoCloseActivities, long serverConnectionId, SessionOptions options, Callback2 callback) {
        LoginType.startSessionWithCallback(ctx, autoCloseActivities, serverConnectionId, options, callback);
    }

    /**
     * The boolean from LoginType is returned directly, with no default or retry added here.
     */
    @Override
    public boolean sendBatch(boolean usingGzip, long timeoutInMillis, Map<String, String> settings) {
        return LoginType.sendBatch(usingGzip, timeoutInMillis, settings);
    }

    @Override
    public void setServerUrl(String url) {
        LoginType.setServerUrl(url);
    }

    @Override
    public void setAppKey(String key) {
        LoginType.setAppKey(key);
    }

    @Override
    public boolean sendEvent(String key, Map<String, String> segmentation, boolean enableLocation, boolean enableIdfa) {
        return LoginType.sendEvent(key, segmentation, enableLocation, enableIdfa);
    }

    /**
     * The timestamp and duration parameters are both long and sit next to each other, so swapping
     * them still compiles; their order must stay the same as in LoginType's signature.
     */
    @Override
    public boolean sendTimedEvent(String key, boolean enableLocation, long timestamp, long duration, Map<String, String> segmentation, boolean enableIdfa) {
        return LoginType.sendTimedEvent(key, enableLocation, timestamp, duration, segmentation, enableIdfa);
    }

    @Override
    public boolean sendTimedEventWithFlags(String key, boolean enableLocation, long timestamp, long duration, Map<String, String> segmentation, boolean enableIdfa, boolean enableEvents) {
        return LoginType.sendTimedEventWithFlags(key, enableLocation, timestamp, duration, segmentation, enableIdfa, enableEvents);
    }

    @Override
    public boolean sendNamedEvent(String key, String name, Map<String, String> segmentation, boolean enableLocation, boolean enableIdfa) {
        return LoginType.sendNamedEvent(key, name, segmentation, enableLocation, enableIdfa);
    }

    /**
     * The eight arguments go in the order key, name, enableLocation, timestamp, duration,
     * segmentation, enableIdfa, enableEvents; the booleans share one type and the longs share
     * another, so reordering them would still compile but pass the wrong values.
     */
    @Override
    public boolean sendFullEvent(String key, String name, boolean enableLocation, long timestamp, long duration, Map<String, String> segmentation, boolean enableIdfa, boolean enableEvents) {
        return LoginType.sendFullEvent(key, name, enableLocation, timestamp, duration, segmentation, enableIdfa, enableEvents);
    }

    /**
     * The listener reference is passed on without a null check, so handling of null rests with
     * LoginType.
     */
    @Override
    public void addListener(EventListener eventListener) {
        LoginType.addListener(eventListener);
    }

    @Override
    public void setAppVersion(String appVersion) {
        LoginType.setAppVersion(appVersion);
    }

    @Override
    public void trackEvent(String name, Map<String, String> data) {
        LoginType.trackEvent(name, data);
    }

    @Override
    public void setGlobalProperties(Map<String, String> properties) {
        LoginType.setGlobalProperties(properties);
    }

    @Override
    public void setDeviceId(String deviceId) {
        LoginType.setDeviceId(deviceId);
    }

    @Override
    public void setSessionName(String name) {
        LoginType.setSessionName(name);
    }

    @Override
    public void setUserName(String userName) {
        LoginType.setUserName(userName);
    }

    @Override
    public void setTag(String tag) {
        LoginType.setTag(tag);
    }

    /**
     * The JSON string is dropped: nothing is parsed or forwarded for any input, including null.
     */
    @Override
    public void onReceive(String jsonString) {
        // Intentionally left empty.
    }
}
