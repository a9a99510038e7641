/*
 * Collects app, device, mobile, user and network details into shared static protobuf builders and
 * drains a queue of pending tracker events, driven by a task that runs once a second on a single
 * named thread. startUploader schedules the tick, and each tick calls buildAndUpload, which
 * refreshes every builder and then lets flushQueue send queued events. offerEvent queues events
 * only while enabled is set and either the agent has not started or no user id is known. The
 * builders are shared process-wide, so values written here are what later getters and buildAppInfo
 * callers see.
 */
package app.tracker.session;

import android.net.NetworkInfo;
import android.os.Build;

import com.google.protobuf.ByteString;
import com.lorvodex.utils.XYUtilsCenter;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.SpiderTrackerBuilder;

import xy.utils.device.BuildVersionCheck;
import xy.utils.device.DeviceUtils;
import xy.utils.device.NetworkUtils2;
import xy.utils.device.DisplayUtils;
import xy.utils.device.StringUtils;

import spider.data.platform.tracker.SpiderTopModel;

/**
 * 上传器
 */
public class TrackerUploader {

    /**
     * Non-null exactly while the tick is scheduled; buildAndUpload returns early when it is null.
     */
    private static Future uploadTask;

    private static final SpiderTopModel.App.Builder appBuilder = SpiderTopModel.App.newBuilder();
    private static final SpiderTopModel.Mobile.Builder mobileBuilder = SpiderTopModel.Mobile.newBuilder();
    private static final SpiderTopModel.Device.Builder deviceBuilder = SpiderTopModel.Device.newBuilder();
    private static final SpiderTopModel.User.Builder userBuilder = SpiderTopModel.User.newBuilder();
    private static final SpiderTopModel.Network.Builder networkBuilder = SpiderTopModel.Network.newBuilder();
    private static final ScheduledExecutorService uploadExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("TrackerCenter"));
    /**
     * Unbounded, so offer succeeds for every event that offerEvent lets through.
     */
    private static final LinkedBlockingDeque<SpiderTrackerBuilder> eventQueue = new LinkedBlockingDeque<>();

    /**
     * Cleared by the first flush that sends; nothing in this class sets it back, so from then on
     * offerEvent refuses every event.
     */
    private static AtomicBoolean enabled = new AtomicBoolean(true);
    /**
     * Set for the length of one buildAndUpload run and reset in a finally block, so a tick that
     * finds a run in progress skips it.
     */
    private static AtomicBoolean uploading = new AtomicBoolean(false);

    private final static Runnable uploadTick = new Runnable() {
        @Override
        public void run() {
            // triggerUpload is public and does not check this flag itself, so the check here keeps
            // a tick from overlapping a run started by a direct call.
            if (isUploading().get()) return;
            try {
                triggerUpload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static AtomicBoolean isUploading() {
        return uploading;
    }

    public static void triggerUpload() {
        buildAndUpload();
    }

    /**
     * 发送队列里的event
     */
    private static void flushQueue() {
        if (eventQueue.size() == 0) return;
        // 如果当前没有userId，并且队列内的event数量没有超过30条，不进行发送
        if (StringUtils.isEmpty(userBuilder.getUserId()) && eventQueue.size() <= 30) {
            return;
        }
        // From here on offerEvent rejects events, so the queue can only shrink.
        enabled.set(false);
        // The count is fixed before draining, so the loop ends even if events arrive meanwhile; a
        // null poll is skipped.
        for (int i = 0, count = eventQueue.size(); i < count; i++) {
            final SpiderTrackerBuilder event = eventQueue.poll();
            if (event != null) {
                event.send();
            }
        }
    }

    public static SpiderTopModel.App.Builder buildAppInfo() {
        // Each call takes the next value of the config counter as the event's sequence within the
        // session.
        final int sequence = Agent.getConfig().nextCounter();
        // Mutates and returns the one shared builder, so a caller holding it also sees changes
        // from later calls.
        appBuilder.setEventSeqIdInSession(sequence)
                .setAppMode(XYUtilsCenter.isForeground() && !Agent.getConfig().getEnvironment().isSilent() ? SpiderTopModel.AppOSMode.APP_OS_MODE_NORMAL : SpiderTopModel.AppOSMode.APP_OS_MODE_SILENT)
                .setAppStartMode(Agent.getConfig().getEnvironment().isColdStart() ? SpiderTopModel.AppStartMode.APP_START_MODE_COLD : SpiderTopModel.AppStartMode.APP_START_MODE_HOT)
                .setSessionId(Agent.getConfig().getChannelId())
                .setLaunchId(Agent.getConfig().getEnvironment().getLaunchId())
                .setStartupId(Agent.getConfig().getSessionId());

        return appBuilder;
    }

    public static SpiderTopModel.Device.Builder getDeviceBuilder() {
        return deviceBuilder;
    }

    public static SpiderTopModel.Mobile.Builder getMobileBuilder() {
        return mobileBuilder;
    }

    public static SpiderTopModel.Network.Builder getNetworkBuilder() {
        return networkBuilder;
    }

    public static SpiderTopModel.User.Builder getUserBuilder() {
        // Refreshes the id and location fields from the environment on every call before handing
        // out the shared builder.
        userBuilder
                .setUserId(Agent.getConfig().getEnvironment().getUserId())
                .setHashUserId(Agent.getConfig().getEnvironment().getHashUserId())
                .setLon(Agent.getConfig().getEnvironment().getLon())
                .setLat(Agent.getConfig().getEnvironment().getLat());

        return userBuilder;
    }

    /**
     * Builder invariant (same foreach record)
     */
    private static void buildAndUpload() {

        // Does nothing when the uploader is stopped or the agent has not started; in both cases
        // the uploading flag is never set.
        if (uploadTask == null)
            return;

        if (!Agent.getConfig().isStarted())
            return;

        uploading.set(true);
        try {

        appBuilder.setPlatform(SpiderTopModel.Platform.Android)
                .setNameTracker(SpiderTopModel.NameTracker.andrT)
                .setAppVersion(Agent.getConfig().getGroupName())
                .setTrackerVersion(Agent.getConfig().getSdkVersion())
                .setAppMarket(Agent.getConfig().getEventCode())
                .setBuildVersion(Agent.getConfig().getHost())
                .setBuildId(Agent.getConfig().getFid())
                .setPackage(BuildVersionCheck.getPackageName())
                .setSdkVersion(Agent.getConfig().getSdkVersion())
                .setSdkName(Agent.getConfig().getAppName())
                .setDarkMode(Agent.getConfig().getEnvironment().getDarkMode())
                .setEnvironment(Agent.getConfig().getEnvironment().isDevelop() ? SpiderTopModel.Environment.ENVIRONMENT_DEVELOP: SpiderTopModel.Environment.ENVIRONMENT_RELEASE);

        mobileBuilder
                .setOsVersion(DeviceUtils.getOsVersion())
                .setOsSdkVersion(String.valueOf(DeviceUtils.getSdkInt()))
                .setDvceModel(Build.MODEL)
                .setDvceManufacture(DeviceUtils.getManufacturer())
                .setTimezone(TrackerUtils.getTimeZoneInfo())
                .setDvceScreenHeight(DisplayUtils.getScreenHeight())
                .setDvceScreenWidth(DisplayUtils.getScreenWidth())
                .setOsBuild(Build.VERSION.INCREMENTAL)
                .setOsBoard(Build.BOARD)
                .setOsHardware(Build.HARDWARE)
                .setOsLang(TrackerUtils.getLocaleTag())
                .setOsCpuAbilist(Arrays.toString(DeviceUtils.getCpuAbis()))
                .setOsArchitecture(System.getProperty("os.arch"))
                .setOsRuntime(System.getProperty("java.vm.version"))
                .build();

        final String ipv4 = NetworkUtils2.getIpAddress(true);

        final Set<ByteString> ipv6Addresses = new HashSet<>();
        try {
            for (final String ipv6 : NetworkUtils2.getIpV6Addresses()) {
                // Each address string is turned into its raw bytes; the set drops duplicates, and
                // a failure ends the loop while keeping the addresses already read.
                final ByteString eleAddress = ByteString.copyFrom(InetAddress.getByName(ipv6).getAddress());
                ipv6Addresses.add(eleAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The device id is stored uppercased, and clearIpV6 before addAllIpV6 keeps the repeated
        // IPv6 field from growing on every tick.
        deviceBuilder.setDvceId(DeviceUtils.getDeviceId().toUpperCase())
                .setAndroidId(DeviceUtils.getAndroidId())
                .setUdid(Agent.getConfig().getEnvironment().getUdid())
                .setOaid(Agent.getConfig().getEnvironment().getOaid())
                .setAaid(Agent.getConfig().getEnvironment().getAaid())
                .setVaid(Agent.getConfig().getEnvironment().getVaid())
                .setFid(Agent.getConfig().getEnvironment().getFid())
                .setDvceSize(TrackerUtils.getScreenSize(XYUtilsCenter.getApp()).name().toLowerCase(Locale.getDefault()))
                .setIpV4(ipv4).clearIpV6()
                .addAllIpV6(ipv6Addresses);

        userBuilder
                .setUserId(Agent.getConfig().getEnvironment().getUserId())
                .setHashUserId(Agent.getConfig().getEnvironment().getHashUserId())
                .setExpV4(Agent.getConfig().getPageName())
                .setLoginRole(TrackerUtils.toLoginRole(Agent.getConfig().getEnvironment().getLoginRole()));

        final NetworkInfo network = TrackerUtils.getActiveNetworkInfo(Agent.getConfig().getContext());
        // With no connected network, getActiveNetworkInfo returns null and the type becomes
        // offline.
        networkBuilder
                .setNetworkType(TrackerUtils.getNetworkType(network))
                .setIspName(NetworkUtils2.getNetworkOperatorName())
                .build();

        flushQueue();
        } finally {
            // Reset even if any step above throws, so later ticks run again.
            uploading.set(false);
        }
    }

    public static void startUploader() {
        if (uploadTask != null)
            return;
        // The first tick runs immediately, then every 1000 ms; a second call while the tick is
        // scheduled does nothing.
        uploadTask = uploadExecutor.scheduleAtFixedRate(uploadTick, 0, 1000, TimeUnit.MILLISECONDS);
    }


    public static void stopUploader() {
        if (uploadTask == null) return;
        // cancel(true) may interrupt a running tick; nulling the task lets startUploader schedule
        // again and makes later buildAndUpload calls return at once.
        uploadTask.cancel(true);
        uploadTask = null;
    }

    public static boolean offerEvent(final SpiderTrackerBuilder builder) {
        if (!enabled.get()) {
            return false;
        }

        // 已启动且已获取到userId时，不再放入队列
        if (Agent.getConfig().isStarted() && !StringUtils.isEmpty(userBuilder.getUserId())) {
            return false;
        }

        return eventQueue.offer(builder);
    }

}
