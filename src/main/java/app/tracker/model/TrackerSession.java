/*
 * Holds the tracker's settings and runtime state: context, package info, identifiers, lists,
 * metrics, the environment, the started flag and a running counter. Tracker.start calls configure,
 * which reads the package info, copies builder values through setters that fill in fallbacks,
 * starts a fresh session id and counter, and then builds the process-wide emitter in
 * TrackerManager and flushes its cache. Tracker then changes started through setStarted. Most
 * getters return stored fields, but getCacheLimit, getBatchSize and getDefaultPriority return
 * constants. SENDING is static, so setSending affects every instance.
 */
package app.tracker.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.TrackerManager;
import app.emitter.model.BufferMode;
import app.emitter.model.EmitterBuilder;
import app.emitter.model.HttpType;
import app.emitter.model.SendMode;
import app.storage3.KeyValueStore;
import app.tracker.session.EventModel;
import xy.utils.device.DeviceUtils;
import xy.utils.device.StringUtils;

import spider.data.platform.tracker.SpiderTopModel;

/**
 * Tracker 配置参数
 */
public class TrackerSession {
    private static final String APP_NAME = "SpiderTracker";
    private static final String SDK_VERSION = "1.0.0";

    private Context context;
    private PackageInfo packageInfo;

    /**
     * The emitter endpoint when no developer server is set and the app id is empty.
     */
    public static final String DEFAULT_HOST = "spider-tracker.example/api/spider";
    /**
     * Appended to the developer server's authority: for example, the authority devhost:8080 gives
     * devhost:8080/api/spider.
     */
    private static final String COLLECT_PATH = "/api/spider";
    /**
     * The developer server switch of the key-value store: the address of the app's server, which
     * then collects the records too.
     */
    private static final String DEV_SERVER_KEY = "JarvisDevKey";
    private String host;
    public static final String YES = "YES";
    public static final String NO = "NO";
    /**
     * Starts as "0" and changes only through setPriority; getDefaultPriority ignores it and
     * returns NO.
     */
    private String priority = "0";
    /**
     * setChannelId fills this with the builder's channel, or with a fresh random UUID when the
     * channel is empty.
     */
    private String channelId;
    private String deviceId;
    private String eventCode;
    /**
     * Null until configure runs setFid.
     */
    private String fid = null;

    /**
     * Written only by setCacheLimit; getCacheLimit returns the constant, not this field.
     */
    private String cacheLimit = "";
    public static final int DEFAULT_CACHE_LIMIT = 2 * 1024;

    /**
     * Static constants are set before any instance exists, so this starts at 100 even though
     * DEFAULT_BATCH_SIZE is declared below. configure overwrites it, and getCacheCount returns it.
     */
    private int batchSize = DEFAULT_BATCH_SIZE;
    public static final int DEFAULT_BATCH_SIZE = 100;

    private long maxAge = 0L;
    /**
     * Changed only through setStarted. Tracker reads it so that startTracking runs once and stop
     * acts only after a start.
     */
    private boolean started = false;
    public static final String TRACKER_DISPLAY = "tracker_display";

    /**
     * Separate from AppStateMonitor's foreground flag; only setForeground changes it.
     */
    private boolean foregroundFlag = false;
    private boolean enableUpload = true;
    private boolean enableSession = false;
    private boolean enableLog = false;
    /**
     * Empty until configure runs; setGroupName then always adds the "discovery-" prefix.
     */
    private String groupName = "";
    /**
     * A random UUID from construction, replaced by a new one on every configure and by
     * setSessionId.
     */
    private String sessionId = UUID.randomUUID().toString();
    private Map<String, Double> metrics = new HashMap<>();
    public List<String> whiteList = new ArrayList<>();
    private List<String> ignoreList = new ArrayList<>();
    private List<String> pageList = new ArrayList<>();

    /**
     * Starts at 0 and configure resets it to 0. nextCounter hands out 0, 1, 2 in turn through
     * atomic increments.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    /**
     * A mutable static list that getDefaultPageList returns as is, so a change made through one
     * caller is seen by all callers.
     */
    public static final List<String> DEFAULT_PAGE_LIST = new ArrayList<>(Arrays.asList("onStart", "onResume"));
    public static final int DELAY_MS = 1000;
    public static final int INTERVAL_MS = 2000;
    public static final int TIMEOUT_MS = 10000;
    public static final int MAX_RETRIES = 10;
    public static final int MAX_ITEMS = 100;
    /**
     * Static, so one value is shared by every TrackerSession; setSending writes it and
     * isEnableForeground reads it.
     */
    private static final AtomicBoolean SENDING = new AtomicBoolean(false);

    public static final String FOREGROUND_PREFIX = "Foreground#";
    public static final String BACKGROUND_PREFIX = "Background#";

    /**
     * A BehaviorSubject keeps its latest item and replays it to each new subscriber;
     * getEmitterSubject hands out this same subject.
     */
    private io.reactivex.subjects.BehaviorSubject<SpiderTopModel.SpiderTop> pageSubject = io.reactivex.subjects.BehaviorSubject.create();

    public static final int DEFAULT_CAPACITY = 100;
    public static final int DEFAULT_TIMEOUT_SECONDS = 30;
    /**
     * 20 × 60 × 1000 = 1,200,000 ms, which is 20 minutes.
     */
    public static final int SESSION_TIMEOUT_MS = 20 * 60 * 1000;

    /**
     * Writes the random UUID into channelId, not sessionId, and returns it; setChannelId calls
     * this when no channel is given.
     */
    private String newSessionId() {
        return channelId = UUID.randomUUID().toString();
    }

    /**
     * Example: an empty fid with versionCode 42 stores "42". If configure's package lookup failed
     * and packageInfo is still null, it stores an empty string. This relies on packageInfo having
     * been read first, which configure does.
     */
    private void setFid(String fid) {
        if (StringUtils.isEmpty(fid)) {
            this.fid = packageInfo != null ? String.valueOf(packageInfo.versionCode) : "";
        } else {
            this.fid = fid;
        }
    }

    private void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * A null context falls back to XYUtilsCenter.getContext().
     */
    private void setContext(Context ctx) {
        if (ctx == null) {
            this.context = XYUtilsCenter.getContext();
        } else {
            this.context = ctx;
        }
    }

    /**
     * An empty id falls back to DeviceUtils.getDeviceId().
     */
    private void setDeviceId(String deviceId) {
        if (StringUtils.isEmpty(deviceId)) {
            this.deviceId = DeviceUtils.getDeviceId();
        } else {
            this.deviceId = deviceId;
        }
    }

    private void setBatchSize(int bSize) {
        this.batchSize = bSize;
    }

    public static List<String> getDefaultPageList() { return DEFAULT_PAGE_LIST; }

    public static final SpiderTopModel.PageInstance DEFAULT_PAGE = SpiderTopModel.PageInstance.explore_feed;
    public static final SpiderTopModel.NormalizedAction DEFAULT_ACTION = SpiderTopModel.NormalizedAction.impression;

    private static final String CONFIGURATION_TAG = "TrackerConfiguration";

    /**
     * Each method of the built-in environment makes the same TrackerDefaults call that the
     * interface default already makes. configure replaces it with the builder's environment, which
     * may be null.
     */
    private TrackerEnvironment environment = new TrackerEnvironment() {
        @Override
        public String getPageName() {
            return TrackerDefaults.getPageNameDefault(this);
        }

        @Override
        public String getDeviceId() {
            return TrackerDefaults.getDeviceDefault(this);
        }

        @Override
        public String getUserId() {
            return TrackerDefaults.getUserIdDefault(this);
        }

        @Override
        public String getFid() {
            return TrackerDefaults.getFidDefault(this);
        }

        @Override
        public String getNetworkType() {
            return TrackerDefaults.getNetworkDefault(this);
        }

        @Override
        public String getChannel() {
            return TrackerDefaults.getChannelDefault(this);
        }

        @Override
        public String getUserAgent() {
            return TrackerDefaults.getUserAgentDefault(this);
        }

        @Override
        public String getSessionId() {
            return TrackerDefaults.getSessionIdDefault(this);
        }

        @Override
        public String getLaunchId() {
            return TrackerDefaults.getLaunchIdDefault(this);
        }

        @Override
        public double getLat() {
            return TrackerDefaults.getLatDefault(this);
        }

        @Override
        public double getLon() {
            return TrackerDefaults.getLonDefault(this);
        }

        @Override
        public int getLoginRole() {
            return TrackerDefaults.getLoginRoleDefault(this);
        }

        @Override
        public String getReferrer() {
            return TrackerDefaults.getReferrerDefault(this);
        }

        @Override
        public boolean isFirstLaunch() {
            return TrackerDefaults.isFirstLaunchDefault(this);
        }

        @Override
        public boolean isLoggedIn() {
            return TrackerDefaults.isLoggedInDefault(this);
        }

        @Override
        public boolean isNewUser() {
            return TrackerDefaults.isNewUserDefault(this);
        }

        @Override
        public boolean isDebug() {
            return TrackerDefaults.isDebugDefault(this);
        }

        @Override
        public boolean isEnabled() {
            return TrackerDefaults.isEnabledDefault(this);
        }

        @Override
        public boolean isPageVisible() {
            return TrackerDefaults.isPageVisible(this);
        }

        @Override public void onSessionStart() { TrackerDefaults.onSessionStart(this); }
        @Override public void sendSpiderTop(SpiderTopModel.SpiderTop top, byte[] timing, EventModel event) { TrackerDefaults.sendSpiderTop(this, top, timing, event); }
        @Override public void sendPageDurationEvent(long duration, Bundle startInfo) { TrackerDefaults.sendPageDurationEvent(this, duration, startInfo); }
        @Override public void sendForegroundEvent(long duration) { TrackerDefaults.sendForegroundEvent(this, duration); }
        @Override public void sendBackgroundEvent(long duration) { TrackerDefaults.sendBackgroundEvent(this, duration); }
        @Override public void updateSessionId(String sessionId) { TrackerDefaults.updateSessionId(this, sessionId); }
        @Override public void sessionLifeCycle(String sessionId, String value) { TrackerDefaults.sessionLifeCycle(this, sessionId, value); }
    };

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Each call rebuilds TrackerManager's emitter, so calling this again swaps the emitter and
     * restarts the session id and the counter.
     */
    public void configure(TrackerConfigBuilder trackerConfigBuilder, boolean enableLog) {
        PackageInfo pInfo = null;
        final String packageName = trackerConfigBuilder.context.getPackageName();
        PackageManager pm = trackerConfigBuilder.context.getPackageManager();
        try {
            // Package info is read before setFid because an empty fid falls back to its
            // versionCode. On NameNotFoundException the stack trace is printed, packageInfo keeps
            // its earlier value and configuration continues.
            pInfo = pm.getPackageInfo(packageName, 0);
            this.packageInfo = pInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Later steps, including startEmitter, read this.context, so it has to be set here first.
        this.setContext(trackerConfigBuilder.context);
        this.setChannelId(trackerConfigBuilder.channel);
        this.setEventCode(trackerConfigBuilder.deviceId);
        this.setDeviceId(trackerConfigBuilder.eventCode);
        this.setFid(trackerConfigBuilder.fid);
        this.setGroupName(trackerConfigBuilder.group);
        this.setHost(trackerConfigBuilder.host);
        this.setMaxAge(trackerConfigBuilder.maxAge);
        this.setBatchSize(trackerConfigBuilder.cacheLimit);
        this.setEnableSession(trackerConfigBuilder.enableLog);
        this.setPageList(trackerConfigBuilder.pageList);
        this.setIgnoreList(trackerConfigBuilder.ignoreList);
        this.setWhiteList(trackerConfigBuilder.whiteList);
        this.setEnvironment(trackerConfigBuilder.environment);
        this.setMetrics(trackerConfigBuilder.metrics);
        this.setEnableUpload(trackerConfigBuilder.enablePageVisible);

        this.sessionId = UUID.randomUUID().toString();
        this.counter.set(0);
        // This must come before startEmitter, which picks the buffer and send modes from
        // enableLog; this.enableLog comes from the argument passed to Tracker.start.
        this.setEnableLog(enableLog);
        startEmitter(context, trackerConfigBuilder.appId);
    }

    private void startEmitter(final Context context, final String appId) {
        // With the developer server switch set, the records go to that server's collect path.
        final Uri devServer = Uri.parse(KeyValueStore.getDefault().getString(DEV_SERVER_KEY, ""));
        final boolean toDevServer = !StringUtils.isEmpty(devServer.getAuthority());
        // Endpoint order: the developer server's authority plus COLLECT_PATH, otherwise a
        // non-empty appId, otherwise DEFAULT_HOST. HTTP is chosen only for a developer server
        // whose scheme is http; everything else uses HTTPS. enableLog true gives Buffer_Single
        // with EMITTER_DIRECTLY, and false gives Buffer_GROUP with EMITTER_CACHE. MAX_RETRIES (10)
        // is passed as the limit on empty checks.
        TrackerManager.getInstance().init(new EmitterBuilder(toDevServer ? devServer.getAuthority() + COLLECT_PATH
                : StringUtils.isEmpty(appId) ? DEFAULT_HOST : appId, context)
                .withPollTimeout(30000L)
                .withMaxBatchBytes(30000L)
                .withMaxEmptyChecks(MAX_RETRIES)
                .withIntervalMillis(6)
                .withBufferMode(enableLog ? BufferMode.Buffer_Single : BufferMode.Buffer_GROUP)
                .withScheme(toDevServer && "http".equals(devServer.getScheme()) ? HttpType.HTTP : HttpType.HTTPS)
                .withHttpMethod(HttpType.POST)
                .withSendMode(isEnableLog() ? SendMode.EMITTER_DIRECTLY : SendMode.EMITTER_CACHE)
                .build());
        // This must follow init, because getEmitter throws IllegalStateException while no emitter
        // has been set.
        TrackerManager.getInstance().getEmitter().flushCache();
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public String getAppName() {
        return APP_NAME;
    }

    public boolean isEnableLog() {
        return this.enableLog;
    }

    public String getEventCode() {
        return this.eventCode;
    }

    public boolean isForeground() {
        return this.foregroundFlag;
    }

    public boolean isEnableForeground() {
        return SENDING.get();
    }

    public boolean isEnableUpload() {
        return this.enableUpload;
    }

    public boolean isEnableSession() {
        return this.enableSession;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setGroupName(String name) {
        // Example: "home" becomes "discovery-home", and null becomes "discovery-null" through
        // string concatenation.
        this.groupName = "discovery-" + name;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setEnableLog(boolean enable) {
        this.enableLog = enable;
    }

    public void setForeground(boolean foreground) {
        this.foregroundFlag = foreground;
    }

    public void setCacheLimit(String cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public void setChannelId(String identity) {
        if (StringUtils.isEmpty(identity)) {
            this.newSessionId();
        } else {
            this.channelId = identity;
        }
    }

    public void setEnableUpload(boolean enable) {
        this.enableUpload = enable;
    }

    public void setEnableSession(boolean enable) {
        this.enableSession = enable;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setSending(boolean state) {
        SENDING.set(state);
    }

    public void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setPageList(List<String> pageList) {
        this.pageList = pageList;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setIgnoreList(List<String> ignoreList) {
        this.ignoreList = ignoreList;
    }

    public String getDefaultPriority() {
        return NO;
    }

    public String getHost() {
        return this.host;
    }

    public String getFid() {
        return this.fid;
    }

    public void setEnvironment(TrackerEnvironment environment) {
        this.environment = environment;
    }

    public void setMetrics(Map<String, Double> metrics) {
        this.metrics = metrics;
    }

    public Context getContext() {
        return this.context;
    }

    public String getPriority() {
        return this.priority;
    }

    public int getCacheLimit() {
        // Always returns 2 × 1024 = 2048, whatever setCacheLimit stored.
        return DEFAULT_CACHE_LIMIT;
    }

    public int getBatchSize() {
        // Returns the constant 100; the configured batchSize field is read through getCacheCount.
        return DEFAULT_BATCH_SIZE;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getReferrer() {
        // Returns an empty string when no environment is set, for example after configure with a
        // builder that lacked setEnv; getPageName behaves the same way.
        return (this.environment != null) ? this.environment.getReferrer() : "";
    }

    public String getPageName() {
        return (this.environment != null) ? this.environment.getPageName() : "";
    }

    public String getChannelId() {
        return this.channelId;
    }

    public int nextCounter() {
        // Returns the value before the increment, so the first call after configure returns 0.
        return counter.getAndIncrement();
    }

    public long getMaxAge() { return this.maxAge; }

    public List<String> getWhiteList() { return this.whiteList; }

    public List<String> getPageList() { return this.pageList; }

    public List<String> getIgnoreList() { return this.ignoreList; }

    public int getCacheCount() { return this.batchSize; }

    public io.reactivex.subjects.BehaviorSubject<SpiderTopModel.SpiderTop> getEmitterSubject() {
        return this.pageSubject;
    }

    public TrackerEnvironment getEnvironment() {
        return this.environment;
    }

    public Map<String, Double> getMetrics() { return this.metrics; }
}
