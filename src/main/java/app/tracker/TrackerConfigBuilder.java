/*
 * Collects tracker settings in public mutable fields that TrackerConfig.applyBuilder reads
 * directly, so the chained setters are a convenience and build returns the same object. The
 * context and debug flag are fixed by the constructor. Every capture flag and enabled start false,
 * samplingRate starts at TrackerConfig.DEFAULT_SAMPLING_RATE (100), and collections start as empty
 * lists and an empty map. Where TrackerConfig has a fallback, values left null are filled in
 * there, such as a generated device id and a default channel.
 */
package app.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.proto.EventAction;

/**
 * Simple fluent builder for creating {@link TrackerConfig}.
 */
public class TrackerConfigBuilder {

    public String appId;
    public String appName;
    public String appType;
    public String buildNumber;
    public String channel;
    public String deviceId;
    public String pageName;

    /**
     * These flags start false, and applyBuilder disables the matching global feature toggle
     * whenever a flag is false, so a capture must be turned on here to stay on.
     */
    public boolean gestureCapture = false;
    public boolean databaseCapture = false;
    public boolean httpCapture = false;
    public boolean tracingCapture = false;
    public boolean imageCapture = false;
    public boolean customHttpCapture = false;
    public boolean customTracing = false;
    public boolean enabled = false;

    public final Context context;
    /**
     * Also drives TrackerConfig's debug flag and, through applyBuilder, the logger level.
     */
    public final boolean debug;

    public int maxBatchSize;
    public int maxCacheSize;
    public int samplingRate = TrackerConfig.DEFAULT_SAMPLING_RATE;

    /**
     * Copied into TrackerConfig's cacheTime.
     */
    public long interval = 0;

    public List<EventAction> eventActions = new ArrayList<EventAction>();
    public List<String> blacklistTags = new ArrayList<String>();
    public List<String> tags = new ArrayList<String>();
    public List<String> whitelistTags = new ArrayList<String>();
    public Map<String, Double> properties = new HashMap<String, Double>();
    /**
     * Null unless set, in which case the applied TrackerConfig holds a null user info.
     */
    public TrackerUserInfo userInfo;

    /**
     * Keeps the application context rather than the one passed in; a null context throws
     * NullPointerException here.
     */
    public TrackerConfigBuilder(Context context, boolean debug) {
        // context
        this.context = context.getApplicationContext();
        this.debug = debug;
    }

    public TrackerConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TrackerConfigBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public TrackerConfigBuilder setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public TrackerConfigBuilder setDatabaseCapture(boolean databaseCapture) {
        this.databaseCapture = databaseCapture;
        return this;
    }

    public TrackerConfigBuilder setBlacklistTags(List<String> blacklistTags) {
        this.blacklistTags = blacklistTags;
        return this;
    }

    public TrackerConfigBuilder setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
        return this;
    }

    /**
     * An empty or null channel makes TrackerConfig use the device's default channel.
     */
    public TrackerConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TrackerConfigBuilder setCustomHttpCapture(boolean customHttpCapture) {
        this.customHttpCapture = customHttpCapture;
        return this;
    }

    public TrackerConfigBuilder setCustomTracing(boolean customTracing) {
        this.customTracing = customTracing;
        return this;
    }

    /**
     * Leave unset or empty to have TrackerConfig generate a random UUID each time applyBuilder
     * runs.
     */
    public TrackerConfigBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public TrackerConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Stores the caller's list itself, so later edits to it reach the config; passing null makes
     * the config's list null as well.
     */
    public TrackerConfigBuilder setEventActions(List<EventAction> eventActions) {
        this.eventActions = eventActions;
        return this;
    }

    /**
     * True has no effect, because FeatureToggles never enables HookedGestureCapture; false removes
     * it.
     */
    public TrackerConfigBuilder setGestureCapture(boolean gestureCapture) {
        this.gestureCapture = gestureCapture;
        return this;
    }

    public TrackerConfigBuilder setHttpCapture(boolean httpCapture) {
        this.httpCapture = httpCapture;
        return this;
    }

    public TrackerConfigBuilder setImageCapture(boolean imageCapture) {
        this.imageCapture = imageCapture;
        return this;
    }

    public TrackerConfigBuilder setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TrackerConfigBuilder setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        return this;
    }

    public TrackerConfigBuilder setMaxBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
        return this;
    }

    public TrackerConfigBuilder setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public TrackerConfigBuilder setProperties(Map<String, Double> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * Stored as given; no range check is made here or when TrackerConfig copies it.
     */
    public TrackerConfigBuilder setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
        return this;
    }

    public TrackerConfigBuilder setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public TrackerConfigBuilder setTracingCapture(boolean tracingCapture) {
        this.tracingCapture = tracingCapture;
        return this;
    }

    public TrackerConfigBuilder setUserInfo(TrackerUserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public TrackerConfigBuilder setWhitelistTags(List<String> whitelistTags) {
        this.whitelistTags = whitelistTags;
        return this;
    }

    /**
     * Returns this builder.
     */
    public TrackerConfigBuilder build() {
        // No copy or validation happens; the returned builder stays mutable and is exactly what
        // applyBuilder reads.
        return this;
    }

}
