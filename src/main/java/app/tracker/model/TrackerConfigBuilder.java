/*
 * Collects tracker settings in public fields through chained setters, each of which stores its
 * argument and returns the same builder. build returns this same object, not a copy, and
 * TrackerSession.configure reads the fields directly, so values changed after build and before
 * Tracker.start still take effect. List and map setters keep the caller's object by reference, and
 * passing null replaces the empty default.
 */
package app.tracker.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import spider.data.platform.tracker.SpiderTopModel;

public class TrackerConfigBuilder {

    /**
     * TrackerSession.startEmitter uses this as the emitter endpoint when no developer server is
     * set; an empty or null value falls back to TrackerSession.DEFAULT_HOST.
     */
    public String appId;
    public String channel;
    public String deviceId;
    public String eventCode;
    public String group;
    public String host;
    /**
     * When this is empty, TrackerSession.configure substitutes the app's versionCode as text, or
     * an empty string if the package info could not be read.
     */
    public String fid;
    public boolean enableLog;
    public boolean enableSession;
    public boolean firstLaunch;
    public boolean debug;
    public boolean enableUpload;
    public boolean enableCache;
    public boolean enableBackground;
    public boolean enableForeground;
    /**
     * The only flag that starts true; every other boolean field starts false until it is set.
     */
    public boolean enablePageVisible = true;
    public int priority;
    public long maxAge = 0;
    public int batchSize;
    public int cacheLimit = 100;
    /**
     * Each list starts as a new empty ArrayList for each builder. The setters replace the
     * reference rather than add to the list.
     */
    public List<String> pageList = new ArrayList<>();
    public List<String> ignoreList = new ArrayList<>();
    public List<String> whiteList = new ArrayList<>();
    public Map<String, Double> metrics = new HashMap<>();
    /**
     * Null unless setEnv is called. configure hands this to the session and replaces the session's
     * built-in environment, so with null the session's getReferrer and getPageName return empty
     * strings.
     */
    public TrackerEnvironment environment;
    public List<SpiderTopModel.NormalizedAction> actions = new ArrayList<>();

    /**
     * Set once in the constructor from getApplicationContext, so the builder holds the application
     * context rather than the activity or service that was passed in.
     */
    public final Context context;

    public TrackerConfigBuilder setGroup(String group) {
        this.group = group;
        return this;
    }

    public TrackerConfigBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public TrackerConfigBuilder setFid(String fid) {
        this.fid = fid;
        return this;
    }

    public TrackerConfigBuilder setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public TrackerConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TrackerConfigBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public TrackerConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TrackerConfigBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }


    public TrackerConfigBuilder setBatchSize(int size) {
        this.batchSize = size;
        return this;
    }

    public TrackerConfigBuilder setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
        return this;
    }

    public TrackerConfigBuilder setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
        return this;
    }

    public TrackerConfigBuilder setMaxAge(long maxAge) {
        this.maxAge = maxAge;
        return this;
    }

    public TrackerConfigBuilder setPageList(List<String> pageList) {
        this.pageList = pageList;
        return this;
    }

    public TrackerConfigBuilder setIgnoreList(List<String> ignoreList) {
        this.ignoreList = ignoreList;
        return this;
    }

    public TrackerConfigBuilder setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
        return this;
    }

    public TrackerConfigBuilder setMetrics(Map<String, Double> metrics) {
        this.metrics = metrics;
        return this;
    }

    public TrackerConfigBuilder setEnv(TrackerEnvironment env) {
        this.environment = env;
        return this;
    }

    public TrackerConfigBuilder setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public TrackerConfigBuilder setEnableSession(boolean enableSession) {
        this.enableSession = enableSession;
        return this;
    }

    public TrackerConfigBuilder setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
        return this;
    }

    public TrackerConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public TrackerConfigBuilder setEnableUpload(boolean enableUpload) {
        this.enableUpload = enableUpload;
        return this;
    }

    public TrackerConfigBuilder setEnableForeground(boolean enableForeground) {
        this.enableForeground = enableForeground;
        return this;
    }

    public TrackerConfigBuilder setEnableBackground(boolean enableBackground) {
        this.enableBackground = enableBackground;
        return this;
    }

    public TrackerConfigBuilder setEnablePageVisible(boolean enablePageVisible) {
        this.enablePageVisible = enablePageVisible;
        return this;
    }

    public TrackerConfigBuilder setActions(List<SpiderTopModel.NormalizedAction> actions) {
        this.actions = actions;
        return this;
    }

    /**
     * A null context fails here with NullPointerException, before any setter can run.
     */
    public TrackerConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public TrackerConfigBuilder build() { return this; }
}
