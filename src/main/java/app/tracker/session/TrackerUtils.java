/*
 * Static helpers for the tracker: argument checks, mapping of screen size, network type and login
 * role into tracker enums, locale, time zone and thread details, foreground detection, URL
 * trimming and stream reading. The only state kept between calls is a shared Random and a locale
 * tag cached on first use. Several helpers turn missing data or caught exceptions into null, empty
 * or default values, while the check methods throw IllegalArgumentException.
 */
package app.tracker.session;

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

import xy.utils.device.StringUtils;

import spider.data.platform.tracker.SpiderTopModel;

/**
 * Various utils
 */
public class TrackerUtils {
    private static final String TAG = "TrackerUtils";

    private final static int SCREEN_UNKNOWN = 0;
    private final static int SCREEN_SMALL = 1;
    private final static int SCREEN_NORMAL = 2;
    private final static int SCREEN_LARGE = 3;


    private static final Random random = new Random();

    private static String cachedLocaleTag = "";

    public static Context getAppContext(final Context context) {
        // An Application is returned as is; any other context is swapped for its application
        // context.
        return (context instanceof Application) ? context : context.getApplicationContext();
    }

    public static void checkNotEmpty(final String value, final String error) {
        // Both null and empty values throw IllegalArgumentException carrying the given message.
        checkNotNull(value, error);
        if (value.length() == 0) {
            throw new IllegalArgumentException(error);
        }
    }

    public static void checkNotNull(final Object value, final String error) {
        if (value == null) {
            throw new IllegalArgumentException(error);
        }
    }

    public static boolean isNegative(final int value, final String error) {
        // Returns true for any value below zero; nothing is thrown.
        if (value < 0) {
            return true;
        }

        return false;
    }

    public static ScreenSize getScreenSize(final Context context) {
        // Masking keeps only the size bits of screenLayout.
        final int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return ScreenSize.SMALL;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return ScreenSize.NORMAL;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return ScreenSize.LARGE;

            default:
                // Sizes above LARGE map to XLARGE; the undefined size, 0, falls through to
                // UNKNOWN.
                if (screenSize > Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    return ScreenSize.XLARGE;
                }
        }

        return ScreenSize.UNKNOWN;
    }

    public static String toBackgroundKey(final String activityName) {
        //noinspection StringBufferReplaceableByString
        final StringBuilder builder = new StringBuilder();

        // For example, "MainActivity" gives "Background#MainActivity"; toForegroundKey builds the
        // same shape with "Foreground".
        builder.append("Background").append('#').append(activityName);

        return builder.toString();
    }

    public static String toForegroundKey(final String activityName) {
        final StringBuilder builder = new StringBuilder();

        builder.append("Foreground").append('#').append(activityName);

        return builder.toString();
    }

    public static String mapToString(final Map<String, Object> map) {
        // A null map gives an empty string instead of "null".
        return (map == null) ? "" : map.toString();
    }

    public static long getCurrentThreadId() {
        return Thread.currentThread().getId();
    }

    public static String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }

    public static String getLocaleTag() {
        final Locale locale = Locale.getDefault();
        if (locale == null) {
            return "";
        }

        // The tag is computed once and cached for the process, so a later locale change is not
        // reflected; a locale with no country gives a tag such as "en-".
        if ( StringUtils.isEmpty(cachedLocaleTag) ) {
            cachedLocaleTag = locale.getLanguage() + "-" + locale.getCountry();
        }

        return cachedLocaleTag;
    }

    public static NetworkInfo getActiveNetworkInfo(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;

        try {
            // Only a connected network is returned; no active network, a disconnected one or a
            // SecurityException all give null.
            info = manager.getActiveNetworkInfo();
            info = ((info != null) && info.isConnected()) ? info : null;
        } catch (final SecurityException exception) {
            info = null;
        }

        return info;
    }

    public static SpiderTopModel.NetworkType getNetworkType(final NetworkInfo info) {
        SpiderTopModel.NetworkType type = SpiderTopModel.NetworkType.offline;

        if (info != null) {
            // Type names are compared lowercased, so "WIFI" and "MOBILE" match; any other name,
            // and a null info, give offline.
            switch (info.getTypeName().toLowerCase(Locale.ROOT)) {
                case "wifi":
                    type = SpiderTopModel.NetworkType.wifi;
                    break;

                case "mobile":
                    type = SpiderTopModel.NetworkType.mobile;
                    break;

                case "offline":
                default:
                    type = SpiderTopModel.NetworkType.offline;
                    break;
            }
        }


        return type;
    }

    public static Random getRandom() {
        return random;
    }

    public static String getTimeZoneInfo() {
        final TimeZone tz = TimeZone.getDefault();
        final StringBuilder sb = new StringBuilder();

        // The short, non-daylight display name comes first, then the zone id, for example "CET ::
        // Europe/Berlin".
        sb.append(tz.getDisplayName(false, TimeZone.SHORT))
                .append(" :: ").append(tz.getID());

        return sb.toString();
    }

    public static String getUncaughtHandlerName() {
        String name = "unknown";

        try {
            // With no default handler set, getClass fails on null; the exception is caught and
            // "unknown" is returned.
            name = Thread.getDefaultUncaughtExceptionHandler().getClass().getName();
        } catch (final Exception ignored) {
            ;
        }

        return name;
    }

    /**
     * Gets state of the application.
     *
     * @return True if the app is in foreground, false if background.
     */
    public static boolean isAppInForeground() {
        final ActivityManager activityManager = (ActivityManager) XYUtilsCenter.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null or empty process list counts as background.
        if (appProcesses == null || appProcesses.size() == 0) {
            return false;
        }

        for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // True only when a process named exactly as the package has foreground importance;
            // processes with any other name never match.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(XYUtilsCenter.getApp().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static SpiderTopModel.LoginRole toLoginRole(final int loginRole) {

        // Values 1, 2 and 3 map to visitor preloaded, visitor non-preloaded and login; every other
        // value also maps to login.
        if(loginRole == 1){
            return SpiderTopModel.LoginRole.LOGIN_ROLE_VISITOR_PRELOADED;
        }else if(loginRole == 2){
            return SpiderTopModel.LoginRole.LOGIN_ROLE_VISITOR_NONPRELOADED;
        }else if(loginRole == 3){
            return SpiderTopModel.LoginRole.LOGIN_ROLE_LOGIN;
        }

        return SpiderTopModel.LoginRole.LOGIN_ROLE_LOGIN;
    }

    /**
     * Get the tracker url without query and fragment.
     *
     * @param queryString trackerUrl
     * @return (protocol)://(host)[:(port)](path)
     */
    public static String getUrlOrigin(final String queryString) {
        URL encoded;

        if (null == queryString) {
            return null;
        }

        try {
            // Malformed input gives null, just as null input does.
            encoded = new URL(queryString);
        } catch (MalformedURLException e) {
            return null;
        }

        StringBuffer result = new StringBuffer();
        result.append(encoded.getProtocol());
        result.append("://");
        result.append(encoded.getHost());

        if (encoded.getPort() != -1) {
            result.append(":");
            result.append(encoded.getPort());
        }

        result.append(encoded.getPath());

        return result.toString();
    }

    /**
     * Read a stream from st into a String
     *
     * @param st the inputStream
     * @return the string
     * @throws IOException if the stream cannot be read
     */
    public static String readStream(InputStream st) throws IOException {
        char[] buff = new char[8192];
        StringBuilder buffer = new StringBuilder();
        // Decodes with the platform default charset and does not close the stream, so the caller
        // keeps ownership of it.
        BufferedReader reader = new BufferedReader(new InputStreamReader(st));
        int read;
        // read returns -1 at the end of the stream; each pass appends up to 8192 chars.
        while ((read = reader.read(buff)) >= 0) {
            buffer.append(buff, 0, read);
        }
        return buffer.toString();
    }
}
