/*
 * Holds the tracker's runtime settings: app, device and session identity, sampling, tag filters,
 * event actions and a pluggable TrackerUserInfo. applyBuilder copies a TrackerConfigBuilder's
 * fields in and fills gaps with a generated device id, the default channel and the package
 * versionCode. It also pushes the capture flags into the global FeatureToggles, installs a
 * DefaultLoggerFactory, and starts a new session with the sequence counter at zero. Until
 * applyBuilder or setUserInfo runs, userInfo forwards every call to TrackerDefaults.
 * trackingEnabled alone is static and so shared by every instance.
 */
package app.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import apm.event.EventCategory;
import apm.event.ReportMode;
import apm.event.TrackerEventBuilder;
import app.core.tracker.logging.DefaultLoggerFactory;
import app.core.tracker.logging.LoggerFactory;
import xy.utils.device.DeviceUtils;
import xy.utils.device.StringUtils;
import io.reactivex.subjects.BehaviorSubject;
import app.trace.proto.EventRecord;
import app.proto.AppTargetMessage;
import app.proto.EventAction;
import app.proto.PageType;

public class TrackerConfig {

    private static final String TAG = "TrackerConfiguration";

    private static final String TRACKER_VERSION = "1.0.0";

    private static final String TRACKER_NAME = "XYTracker";

    public static final String COLLECT_URL = "collect.tracker.example/api/collect";

    public static final String ADS_COLLECT_URL = "ads.tracker.example/v1/collect";

    public static final String LNG_COLLECT_URL = "lng.tracker.example/api/collect";

    public static final String TEST_COLLECT_URL = "collect-test.tracker.example/api/collect";

    public static final String FLAG_NO = "NO";

    public static final String FLAG_YES = "YES";

    public static final String UNKNOWN_HOST = "unknow_host";

    public static final String UNKNOWN = "unknow";

    public static final int MAX_CACHE_SIZE = 2 * 1024;

    public static final int DEFAULT_SAMPLING_RATE = 100;

    public static final int CACHE_DELAY_MS = 2 * 1000;

    public static final int RETRY_DELAY_MS = 2 * 1000;

    public static final int MAX_DELAY_MS = 10 * 1000;

    public static final int MAX_RETRY_COUNT = 10;

    public static final int MAX_BATCH_COUNT = 100;

    public static final String FOREGROUND_PREFIX = "Foreground#";

    public static final String BACKGROUND_PREFIX = "Background#";

    public static final int MAX_EVENT_COUNT = 100;

    public static final int CACHE_DAYS = 30;

    /**
     * 20 * 60 * 1000 = 1,200,000 ms, that is 20 minutes.
     */
    public static final int SESSION_TIMEOUT_MS = 20 * 60 * 1000;

    /**
     * A mutable list; getDefaultTags returns this same object, so changes made through it are seen
     * by every caller.
     */
    public static final List<String> DEFAULT_TAGS = new ArrayList<String>(Arrays.asList("onStart", "onResume"));

    /**
     * Static, unlike enabled: setTrackingEnabled on any instance changes isTrackingEnabled for all
     * of them.
     */
    private static final AtomicBoolean trackingEnabled = new AtomicBoolean(false);

    public static final PageType DEFAULT_PAGE_TYPE = PageType.explore_feed;

    public static final EventAction DEFAULT_EVENT_ACTION = EventAction.impression;

    private Context context;

    private String appId;

    private String appType;

    /**
     * Set only by applyBuilder, so it is null before that runs.
     */
    private String appVersion = null;

    private String channel;

    private String deviceId;

    private String discoveryTag = "";

    /**
     * Strings defaulting to "0", changed only through setLatitude and setLongitude; the user info
     * object reports its own getLat and getLon separately.
     */
    private String latitude = "0";

    private String longitude = "0";

    private String pageName = "";

    private String sdkVersion = "";

    /**
     * Replaced with a fresh random UUID on every applyBuilder call unless setSessionId overrides
     * it afterwards.
     */
    private String sessionId = UUID.randomUUID().toString();

    /**
     * Stays null when the package lookup in applyBuilder fails; setAppVersion then falls back to
     * an empty string.
     */
    private PackageInfo packageInfo;

    private TrackerEventBuilder eventBuilder = null;

    private boolean debug = false;

    private boolean testMode = false;

    private boolean initialized = false;

    private boolean enabled = false;

    private int samplingRate = DEFAULT_SAMPLING_RATE;

    private long cacheTime = 0;

    public List<String> blacklistTags = new ArrayList<String>();

    private List<String> tags = new ArrayList<String>();

    private List<String> whitelistTags = new ArrayList<String>();

    private List<EventAction> eventActions = new ArrayList<EventAction>();

    private Map<String, Double> properties = new HashMap<String, Double>();

    /**
     * Source for nextSequence; reset to 0 by applyBuilder.
     */
    private final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Default implementation that forwards every call to TrackerDefaults with itself as argument.
     * It reports empty strings and zeros, true for privacy agreed and enabled, false for the other
     * checks, and its flush and send methods do nothing.
     */
    private TrackerUserInfo userInfo = new TrackerUserInfo() {

        @Override
        public boolean isDebug() {
            return TrackerDefaults.isDebug(this);
        }

        @Override
        public String getAppVersion() {
            return TrackerDefaults.getAppVersion(this);
        }

        @Override
        public boolean isPrivacyAgreed() {
            return TrackerDefaults.isPrivacyAgreed(this);
        }

        @Override
        public boolean isRooted() {
            return TrackerDefaults.isRooted(this);
        }

        @Override
        public String getDeviceModel() {
            return TrackerDefaults.getDeviceModel(this);
        }

        @Override
        public String getPageName() {
            return TrackerDefaults.getPageName(this);
        }

        @Override
        public String getBuildNumber() {
            return TrackerDefaults.getBuildNumber(this);
        }

        @Override
        public String getFid() {
            return TrackerDefaults.getFid(this);
        }

        @Override
        public double getLat() {
            return TrackerDefaults.getLat(this);
        }

        @Override
        public String getLaunchId() {
            return TrackerDefaults.getLaunchId(this);
        }

        @Override
        public int getLoginRole() {
            return TrackerDefaults.getLoginRole(this);
        }

        @Override
        public double getLon() {
            return TrackerDefaults.getLon(this);
        }

        @Override
        public String getSessionId() {
            return TrackerDefaults.getSessionId(this);
        }

        @Override
        public String getUserId() {
            return TrackerDefaults.getUserId(this);
        }

        @Override
        public boolean isEnabled() {
            return TrackerDefaults.isEnabled(this);
        }

        @Override
        public String getNetworkType() {
            return TrackerDefaults.getNetworkType(this);
        }

        @Override
        public String getChannel() {
            return TrackerDefaults.getChannel(this);
        }

        @Override
        public boolean isGuest() {
            return TrackerDefaults.isGuest(this);
        }

        @Override
        public void flush() {
            TrackerDefaults.flush(this);
        }

        @Override
        public String getDeviceBrand() {
            return TrackerDefaults.getDeviceBrand(this);
        }

        @Override
        public boolean isBackgroundMode() {
            return TrackerDefaults.isBackgroundMode(this);
        }

        @Override
        public void sendCapture(EventCategory category, EventRecord eventRecord, byte[] bytes, ReportMode mode) {
            TrackerDefaults.sendCapture(this, category, eventRecord, bytes, mode);
        }

        @Override
        public void sendBatch(EventCategory category, AppTargetMessage target, byte[] bytes, ReportMode mode) {
            TrackerDefaults.sendBatch(this, category, target, bytes, mode);
        }

    };

    /**
     * Created by the BehaviorSubject.create factory; exposed through getTargetSubject.
     */
    private BehaviorSubject<AppTargetMessage> targetSubject = BehaviorSubject.create();

    private boolean enabledFlag() {
        return enabled;
    }

    /**
     * Each builder flag adds or removes one global toggle, so flags left at the builder's false
     * default turn off features that FeatureToggles enables by default. A true gestureCapture
     * still leaves HookedGestureCapture off because enableFeature skips it. The toggles are
     * static, so the most recently applied builder decides them for every config.
     */
    private void applyFeatures(TrackerConfigBuilder builder) {
        // tracing capture
        if (builder.tracingCapture) {
            FeatureToggles.enableFeature(FeatureToggles.HookedTracingCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.HookedTracingCapture);
        }

        // custom tracing
        if (builder.customTracing) {
            FeatureToggles.enableFeature(FeatureToggles.CustomTracingCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.CustomTracingCapture);
        }

        // custom http capture
        if (builder.customHttpCapture) {
            FeatureToggles.enableFeature(FeatureToggles.CustomHttpCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.CustomHttpCapture);
        }

        // database capture
        if (builder.databaseCapture) {
            FeatureToggles.enableFeature(FeatureToggles.HookedDatabaseCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.HookedDatabaseCapture);
        }

        // image capture
        if (builder.imageCapture) {
            FeatureToggles.enableFeature(FeatureToggles.HookedImageCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.HookedImageCapture);
        }

        // gesture capture
        if (builder.gestureCapture) {
            FeatureToggles.enableFeature(FeatureToggles.HookedGestureCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.HookedGestureCapture);
        }

        // http capture
        if (builder.httpCapture) {
            FeatureToggles.enableFeature(FeatureToggles.HookedHttpCapture);
        } else {
            FeatureToggles.disableFeature(FeatureToggles.HookedHttpCapture);
        }
    }

    private String generateDeviceId() {
        // Stores the new id as a side effect; setDeviceId relies on that and ignores the returned
        // value.
        return deviceId = UUID.randomUUID().toString();
    }

    /**
     * Falls back to the package versionCode when no version is given.
     *
     * @param version
     */
    private void setAppVersion(String version) {
        // Example: with no version given and a versionCode of 42, appVersion becomes "42"; if the
        // package lookup failed, it becomes an empty string.
        if (StringUtils.isEmpty(version)) {
            if (packageInfo != null) {
                appVersion = String.valueOf(packageInfo.versionCode);
            } else {
                appVersion = "";
            }
        } else {
            appVersion = version;
        }
    }

    private void setAppId(String id) {
        this.appId = id;
    }

    private void setContext(Context context) {
        // A null context falls back to the one XYUtilsCenter provides.
        if (context == null) {
            this.context = XYUtilsCenter.getContext();
        } else {
            this.context = context;
        }
    }

    private void setChannel(String channel) {
        // An empty channel falls back to DeviceUtils.getDefaultChannel().
        if (StringUtils.isEmpty(channel)) {
            this.channel = DeviceUtils.getDefaultChannel();
        } else {
            this.channel = channel;
        }
    }

    private void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }

    public static List<String> getDefaultTags() {
        return DEFAULT_TAGS;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    /**
     * Returns the same subject on every call; being a BehaviorSubject, each new subscriber first
     * receives the latest AppTargetMessage emitted, if any, and then later ones.
     */
    public BehaviorSubject<AppTargetMessage> getTargetSubject() {
        return this.targetSubject;
    }

    public TrackerUserInfo getUserInfo() {
        return userInfo;
    }

    public Map<String, Double> getProperties() {
        return properties;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Until this runs, deviceId, appId, channel, appVersion and context are still null. The
     * package lookup comes first because setAppVersion reads packageInfo. Each call overwrites
     * every copied field and global toggle and starts a new session.
     */
    public void applyBuilder(TrackerConfigBuilder builder) {

        // get package name
        final String packageName = builder.context.getPackageName();
        final PackageManager pm = builder.context.getPackageManager();
        // A missing package leaves packageInfo at its previous value, null on a first call, and
        // the rest of the method still runs.
        try {
            // package info
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // application context
        setContext(builder.context);

        // debug mode
        setDebug(builder.debug);

        // device id (generated when empty)
        setDeviceId(builder.deviceId);

        // set application identifier
        setAppId(builder.appId);

        // set application channel (default channel when empty)
        setChannel(builder.channel);

        // app version: the builder has none, so the package versionCode
        setAppVersion(null);

        setPageName(builder.buildNumber);

        // tracker discovery tag (discovery-<tag>)
        setDiscoveryTag(builder.appType);

        setAppType(builder.pageName);

        setCacheTime(builder.interval);

        // sampling (default is 100)
        setSamplingRate(builder.samplingRate);

        // tracing tags
        setEventActions(builder.eventActions);
        // Lists and the properties map are stored by reference, so later edits to the builder's
        // collections show up here too.
        setTags(builder.tags);
        setWhitelistTags(builder.whitelistTags);
        setBlacklistTags(builder.blacklistTags);
        // builder.userInfo defaults to null, which replaces the forwarding default; getBuildNumber
        // and getAppVersionFromUser then return empty strings.
        setUserInfo(builder.userInfo);
        setProperties(builder.properties);
        setEnabled(builder.enabled);

        // custom or hooked auto-capture
        applyFeatures(builder);

        // custom logger factory
        LoggerFactory.setLoggerFactory(new DefaultLoggerFactory());
        LoggerFactory.getLogger().setLevel(builder.debug ? 5 : 1);

        // regenerate session id and counter
        sessionId = UUID.randomUUID().toString();
        // nextSequence restarts at 0 for the new session.
        counter.set(0);
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled.get();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDiscoveryTag(String tag) {
        // Example: tag "feed" gives "discovery-feed"; a null tag gives "discovery-null" through
        // string concatenation.
        discoveryTag = "discovery" + "-" + tag;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setEventBuilder(TrackerEventBuilder eventBuilder) {
        this.eventBuilder = eventBuilder;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setTrackingEnabled(boolean enabled) {
        trackingEnabled.set(enabled);
    }

    public void setSdkVersion(String version) {
        this.sdkVersion = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setEventActions(List<EventAction> eventActions) {
        this.eventActions = eventActions;
    }

    public String getDiscoveryTag() {
        return discoveryTag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAppType() {
        return appType;
    }

    public void setDeviceId(String deviceId) {
        // Ids that StringUtils.isEmpty reports empty get a fresh random UUID, so without a fixed
        // id the device id changes on every applyBuilder call.
        if (StringUtils.isEmpty(deviceId)) {
            generateDeviceId();
        } else {
            this.deviceId = deviceId;
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getAppId() {
        return appId;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public Context getContext() {
        return context;
    }

    public void setBlacklistTags(List<String> blacklist) {
        this.blacklistTags = blacklist;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public TrackerEventBuilder getEventBuilder() {
        return eventBuilder;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setWhitelistTags(List<String> whitelistTags) {
        this.whitelistTags = whitelistTags;
    }

    public void setUserInfo(TrackerUserInfo info) {
        userInfo = info;
    }

    public void setProperties(Map<String, Double> properties) {
        this.properties = properties;
    }

    public String getPageName() {
        return pageName;
    }

    public String getChannel() {
        return channel;
    }

    public String getBuildNumber() {
        // userInfo is null when the applied builder carried none.
        if (userInfo != null) {
            return userInfo.getBuildNumber();
        }
        return "";
    }

    public String getAppVersionFromUser() {
        if (userInfo != null) {
            return userInfo.getAppVersion();
        }
        return "";
    }

    public List<EventAction> getEventActions() {
        return eventActions;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int nextSequence() {
        // Returns 0, 1, 2 and so on in call order; the atomic increment gives each concurrent
        // caller its own number, and past Integer.MAX_VALUE the value wraps to negative.
        return counter.getAndIncrement();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public List<String> getBlacklistTags() {
        return blacklistTags;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getWhitelistTags() {
        return whitelistTags;
    }

    public String getDefaultPlatform() {
        return FLAG_NO;
    }

    public int getMaxCacheSize() {
        return MAX_CACHE_SIZE;
    }

    public int getMaxBatchSize() {
        return MAX_BATCH_COUNT;
    }

    public String getTrackerName() {
        return TRACKER_NAME;
    }

    public String getTrackerVersion() {
        return TRACKER_VERSION;
    }

}
