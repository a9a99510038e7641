/*
 * Static helpers that gather device and runtime facts for tracking, such as application context,
 * screen size class, locale, time zone, network state, foreground status and thread identity,
 * along with argument checks, URL trimming and stream reading. Background work goes through two
 * static executors. Both are built once at class load by TaskExecutors, one given LEVEL_ONE and
 * the other LEVEL_TWO and 5. The locale tag is built on first use and then reused.
 * activeNetworkInfo produces the value that networkTypeOf maps to a protocol network type.
 */
package app.tracker2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import app.proto.ProtoMessages;
import xy.utils.device.StringUtils;
import xy.utils.device.TaskExecutors;

/**
 * 埋点相关的工具方法
 */
public class DeviceInfoUtils {
    private static final String TAG = "TrackerUtils";
    private static final Random random = new Random();
    /**
     * These serve as plain integers: LEVEL_NONE is the zero length tested in requireNonEmpty,
     * LEVEL_ONE and LEVEL_TWO configure the executors, and LEVEL_ONE to LEVEL_THREE are the codes
     * loginRoleOf maps.
     */
    private static final int LEVEL_NONE = 0, LEVEL_ONE = 1, LEVEL_TWO = 2, LEVEL_THREE=3;
    private static final ExecutorService serialExecutor = TaskExecutors.createExecutor(LEVEL_ONE);
    private static final ExecutorService backgroundPool = TaskExecutors.createThreadPool(LEVEL_TWO, 5);
    /**
     * Stays empty until localeTag first fills it; afterwards it keeps that first tag even if the
     * default locale changes.
     */
    private static String cachedLocaleTag = "";

    /**
     * 获取 Application Context
     */
    public static Context appContext(Context content){
        // An Application is already the application context and is returned as is; any other
        // Context is swapped for its application context, and a null argument throws
        // NullPointerException here.
        if (!(content instanceof Application)) {
            content = content.getApplicationContext();
        }
        return content;
    }

    /**
     * 非空且非空串入参检测
     */
    public static void requireNonEmpty(String target, String message){
        // Null is rejected first through requireNonNull, then a zero-length string; both throw
        // IllegalArgumentException carrying the same message.
        requireNonNull(target, message);
        if(target.length() == LEVEL_NONE)
            throw new IllegalArgumentException(message);
    }

    /**
     * 非空入参检测
     */
    public static void requireNonNull(Object target, String message){
        if(target == null)
            throw new IllegalArgumentException(message);
    }

    /**
     * 屏幕大小
     */
    public static ScreenSize screenSizeOf(Context context) {
        // The mask keeps only the size bits of screenLayout; UNDEFINED (0) falls to UNKNOWN, and
        // any value above LARGE maps to XLARGE.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (size) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return ScreenSize.SMALL;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return ScreenSize.NORMAL;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return ScreenSize.LARGE;
            default:
                if (size > Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    return ScreenSize.XLARGE;
                } else {
                    return ScreenSize.UNKNOWN;
                }
        }
    }

    /** 在线程池中执行 */
    public static void executeInBackground(Runnable task) {
        backgroundPool.execute(task);
    }

    public static void executeSerially(Runnable task) {
        serialExecutor.execute(task);
    }

    public static String backgroundThreadName(String value) {
        // Prefixes a label, e.g. "upload" becomes "Background#upload".
        return "Background#" + value;
    }

    public static String foregroundThreadName(String value) {
        return "Foreground#" + value;
    }

    /**
     * Map 转字符串，为 null 时返回空串
     */
    public static String mapToString(Map<String, Object> value){
        return value == null ? "" : value.toString();
    }

    /** 获取线程ID */
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /** 获取当前线程名 */
    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    /** 语言-国家标签，缓存首次结果 */
    public static String localeTag() {
        Locale locale = Locale.getDefault();
        if (locale == null)  {
            return "";
        }
        // An empty cache triggers the build, e.g. language "zh" and country "CN" give "zh-CN"; an
        // empty country still caches "zh-".
        if (StringUtils.isEmpty(cachedLocaleTag)) {
            cachedLocaleTag = locale.getLanguage() + "-" + locale.getCountry();
        }
        return cachedLocaleTag;
    }

    /** 获取已连接的网络信息，无连接时返回 null */
    public static NetworkInfo activeNetworkInfo(Context context) {
        // Returns the active network only when it reports connected; otherwise, or when the call
        // throws SecurityException, the result is null.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo result = null;

        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return info;
            }
        } catch (SecurityException e) {}

        return result;
    }

    /** 网络类型 */
    public static ProtoMessages.NetworkType networkTypeOf(NetworkInfo info) {
        ProtoMessages.NetworkType networkType = ProtoMessages.NetworkType.offline;
        if (info != null) {
            // Type names are compared in lower case, so "WIFI" and "MOBILE" match; any other type,
            // and a null info, leave the result offline.
            String typeName = info.getTypeName().toLowerCase(Locale.ROOT);
            switch (typeName) {
                case "wifi":
                    networkType = ProtoMessages.NetworkType.wifi;
                    break;
                case "mobile":
                    networkType = ProtoMessages.NetworkType.mobile;
                    break;
            }
        }
        return networkType;
    }

    public static Random getRandom(){
        return random;
    }

    public static String timeZoneInfo() {
        final TimeZone tz = TimeZone.getDefault();
        // Short standard-time name followed by the zone ID, e.g. "CST :: Asia/Shanghai".
        return tz.getDisplayName(false, TimeZone.SHORT) + " :: " + tz.getID();
    }

    public static String uncaughtHandlerName() {
        try {
            // With no default handler set, the getter returns null and the resulting
            // NullPointerException is caught, giving "unknown".
            return Thread.getDefaultUncaughtExceptionHandler().getClass().getName();
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * 应用是否处于前台
     */
    public static boolean isAppInForeground() {
        // A process counts only if its importance is IMPORTANCE_FOREGROUND and its name equals the
        // package name, so a secondary process such as "pkg:remote" never matches; a null or empty
        // list gives false.
        ActivityManager am = (ActivityManager) XYUtilsCenter.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
        if (runningProcess == null || runningProcess.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo proc : runningProcess) {
            if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && proc.processName.equals(XYUtilsCenter.getContext().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Maps 1, 2 and 3 to the preloaded visitor, non-preloaded visitor and logged-in roles; any
     * other value, including 0, gives DEFAULT_38.
     */
    public static ProtoMessages.LoginRole loginRoleOf(int num) {
        if (num == LEVEL_ONE) {
            return ProtoMessages.LoginRole.LOGIN_ROLE_VISITOR_PRELOADED;
        } else if (num == LEVEL_TWO) {
            return ProtoMessages.LoginRole.LOGIN_ROLE_VISITOR_NONPRELOADED;
        } else if (num == LEVEL_THREE) {
            return ProtoMessages.LoginRole.LOGIN_ROLE_LOGIN;
        } else {
            return ProtoMessages.LoginRole.DEFAULT_38;
        }
    }

    public static String urlOrigin(String value) {
        if (value == null) {
            return null;
        }

        URL obj;
        try {
            obj = new URL(value);
        } catch (MalformedURLException e) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(obj.getProtocol());
        sb.append("://");
        sb.append(obj.getHost());
        // getPort is -1 when the URL names no port, so an implied default port is not written.
        if (obj.getPort() != -1) {
            sb.append(":");
            sb.append(obj.getPort());
        }

        sb.append(obj.getPath());

        return sb.toString();
    }

    public static String readStream(InputStream stream) throws IOException {
        char[] buffer = new char[8192];
        StringBuilder out = new StringBuilder();
        // Decodes with the platform default charset and appends chunks of up to 8192 chars until
        // read returns -1; closing the stream is left to the caller.
        BufferedReader in = new BufferedReader(new InputStreamReader(stream));
        while (true) {
            // 返回的是读取的字符数
            int rsz = in.read(buffer);
            if (rsz < 0) {
                break;
            }
            out.append(buffer, 0, rsz);
        }
        return out.toString();
    }

    /** url 参数未使用 */
    public static boolean isNegativeCode(int code, String url) {
        return code < 0;
    }
}
