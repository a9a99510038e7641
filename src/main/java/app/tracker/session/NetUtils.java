/*
 * Static helpers for the network layer: joining ids into comma lists, big-endian int and byte
 * conversion, date formatting and parsing, HTTP success checks, connectivity, and a User-Agent
 * string. Date helpers without an explicit format share one "yyyy-MM-dd HH:mm:ss" SimpleDateFormat
 * per thread, in the default locale and time zone. getUserAgent builds its string from the system
 * agent, screen resolution, app version name and code, and device maker and model. Each of these
 * parts is cached in a static field after the first read.
 */
package app.tracker.session;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NetUtils {

    private static final String TAG = "EmitterUtils";
    private static int versionCode;
    private static String versionName;


    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, created lazily by
     * getDateFormat.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();


    private NetUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null entries are skipped, but the comma is decided by position, so a trailing null can leave
     * a dangling comma that the final check strips. For example, [1, 2, null] builds "1,2," and
     * returns "1,2"; an empty list returns "".
     */
    public static String joinLongs(List<Long> list) {
        String join = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                join += Long.toString(list.get(i));
                if (i < list.size() - 1) {
                    join += ",";
                }
            }
        }
        if (!join.isEmpty() && join.substring(join.length() - 1).equals(",")) {
            return join.substring(0, join.length() - 1);
        }
        return join;
    }

    public static String joinLongs(long... list) {
        String join = "";
        for (int i = 0; i < list.length; i++) {
            // Boxing a primitive never gives null, so every element is appended; for example (3,
            // 4) gives "3,4".
            if (Long.valueOf(list[i]) != null) {
                join += Long.toString(list[i]);
                if (i < list.length - 1) {
                    join += ",";
                }
            }
        }
        if (!join.isEmpty() && join.substring(join.length() - 1).equals(",")) {
            return join.substring(0, join.length() - 1);
        }
        return join;
    }

    /**
     * Writes the int big-endian, most significant byte first; for example 258 becomes {0, 0, 1,
     * 2}.
     */
    public static byte[] integerToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 24) & 0xFF);
        bytes[1] = (byte) ((value >> 16) & 0xFF);
        bytes[2] = (byte) ((value >> 8) & 0xFF);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }

    public static Integer bytesToInteger(byte[] bytes) {
        // An array that is null or not exactly four bytes gives null rather than a partial value.
        if (bytes == null || bytes.length != 4)
            return null;
        // 按大端顺序把4个byte拼成一个int
        return ((bytes[0] & 0xFF) << 24)
                | ((bytes[1] & 0xFF) << 16)
                | ((bytes[2] & 0xFF) << 8)
                | ((bytes[3] & 0xFF) << 0);
    }

    public static long dateToMillis(Date date) {
        return date.getTime();
    }

    public static String formatMillis(long millis) {
        return formatMillis(millis, getDateFormat());
    }

    public static String formatMillis(long millis, @NonNull DateFormat dateFormat) {
        return dateFormat.format(millisToDate(millis));
    }

    public static Date millisToDate(long millis) {
        return new Date(millis);
    }

    public static String formatDate(Date date) {
        return formatDate(date, getDateFormat());
    }

    public static String formatDate(Date date, @NonNull DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    public static Date parseDate(String date) {
        return parseDate(date, getDateFormat());
    }

    public static Date parseDate(String date, @NonNull DateFormat dateFormat) {
        // An unparsable string is printed and yields null, so callers must check the result before
        // use.
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long parseMillis(String date) {
        return parseMillis(date, getDateFormat());
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" time written in UTC, as SQLite's CURRENT_TIMESTAMP gives it;
     * -1 on failure.
     */
    public static long parseDateMillis(String date) {
        // A new formatter is built on each call, because setting UTC on the shared per-thread one
        // would shift every later default-zone format on that thread.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return parseMillis(date, utc);
    }

    public static long parseMillis(String date, @NonNull DateFormat dateFormat) {
        try {
            // DateFormat.parse reads from the start and ignores any trailing text after a valid
            // date; an unparsable start gives -1.
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }


    private static SimpleDateFormat getDateFormat() {
        ThreadLocal<SimpleDateFormat> formatHolder = dateFormatHolder;
        SimpleDateFormat format = formatHolder.get();
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatHolder.set(format);
        }
        return format;
    }


    public static boolean isSuccessCode(int code) {
        // Only 200 to 299 inclusive count as success, so a 304 response is treated as a failure.
        return code >= 200 && code < 300;
    }

    /**
     * 获取网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception, such as a missing network-state permission, is printed and reported
            // as no network.
            NetworkInfo info = manager.getActiveNetworkInfo();
            result = info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * 获取当前应用的版本号
     */
    private static int getVersionCode(Context context) {
        try {
            synchronized (NetUtils.class) {
                // Zero means not yet read, so a failed lookup is retried on the next call; the
                // class lock keeps concurrent first reads from racing.
                if (versionCode == 0) {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(
                            context.getPackageName(), 0);
                    versionCode = info.versionCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }


    /**
     * 获取当前应用的版本名
     */
    private static String getVersionName(Context context) {
        try {
            synchronized (NetUtils.class) {
                // Same lazy read as the version code: a null or empty name triggers a new lookup.
                if (TextUtils.isEmpty(versionName)) {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(
                            context.getPackageName(), 0);
                    versionName = info.versionName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Empty until the first getUserAgent call; afterwards the built string is reused for the life
     * of the process.
     */
    private static String userAgent = "";

    /**
     * 获取User-Agent
     */
    public static String getUserAgent(Context context) {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }

        // The result looks like the system agent followed by " Resolution/1080*2340 Version/1.0
        // Build/1 Device/(maker;model)"; a null http.agent property appears as "null".
        StringBuilder sb = new StringBuilder().append(System.getProperty("http.agent"));
        sb.append(" Resolution").append("/")
                .append(getResolution(context));
        sb.append(" Version").append("/").append(getVersionName(context)).append(" Build").append("/").append(getVersionCode(context));
        sb.append(" Device").append("/").append("(").append(Build.MANUFACTURER).append(";").append(Build.MODEL).append(")");
        userAgent = sb.toString();
        Log.d(TAG, "the user agent is:" + userAgent);
        return userAgent;
    }

    // 缓存的设备分辨率，格式 "宽*高"
    private static String resolution = null;

    private static String getResolution(Context context) {
        // A null context gives an empty resolution and caches nothing, so a later call with a
        // context computes it.
        if (context == null) {
            return "";
        }
        if (!TextUtils.isEmpty(resolution)) {
            return resolution;
        }

        StringBuilder sb = new StringBuilder();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        sb.append(dm.widthPixels).append("*").append(dm.heightPixels);
        resolution = sb.toString();
        return sb.toString();
    }

}
