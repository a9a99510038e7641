/*
 * Collects device, OS, display, battery, network and identifier details into maps for reporting.
 * The constructor fixes three values once: the install id (read from or generated into shared
 * preferences), the kernel version and the display metrics. The two map builders recompute every
 * other value on each call. getDeviceData stores only strings and swallows any exception, so it
 * can return a partly filled map; getDeviceDataForSession stores typed values, adds battery,
 * charging, emulator, ABI, root, connectivity, locale and density entries, and has no try block of
 * its own.
 */
package io.sentry.android.xingin.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.util.ConnectivityChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 设备相关的信息
 */
public final class DeviceData {
    /**
     * Preferences key that holds the generated install id; changing it makes every existing
     * install generate and store a new id.
     */
    private static final String INSTALL_ID_KEY = "install.iud";
    private final Context appContext;
    private final Resources resources;
    private final SharedPreferences sharedPrefs;

    private final String kernalVersion;
    private final String id;
    private final Configuration config;
    /**
     * Paths that isRooted checks in this order; the first one that exists marks the device as
     * rooted.
     */
    private final static String[] ROOT_INDICATORS = {
            "/system/xbin/su",
            "/system/bin/su",
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/Superuser",
            "/system/app/SuperSU",
            "/system/xbin/daemonsu",
            "/su/bin"
    };
    /**
     * Null when no Resources were given, in which case both density getters return null.
     */
    private final DisplayMetrics displayMetrics;

    /**
     * sp must not be null, because retrieveUniqueInstallId calls it during construction; context
     * and configuration are only used later, when the maps are built.
     */
    public DeviceData(
            Context context,
            Resources res,
            SharedPreferences sp,
            Configuration configuration
    ) {
        appContext = context;
        resources = res;
        sharedPrefs = sp;
        config = configuration;
        id = retrieveUniqueInstallId();//get install id
        kernalVersion = getKernelVersion(); //get kernal version

        if (resources != null) {
            displayMetrics = resources.getDisplayMetrics();
        } else {
            displayMetrics = null;
        }
    }

    /**
     * 获取设备相关数据
     *
     * @return 和设备相关的数据的map
     */
    public Map<String, String> getDeviceData() {
        // HashMap accepts null values, so keys such as orientation, family or locationStatus can
        // be present with a null value.
        Map<String, String> data = new HashMap<>();
        // Any exception stops the filling early; entries already put stay, and the partial map is
        // returned instead of an error.
        try {
            data.put("deviceId",config.getDeviceId());
            data.put("manufacturer", Build.MANUFACTURER);
            data.put("brand", Build.BRAND);
            data.put("model", Build.MODEL);
            data.put("family", getFamily());
            data.put("modelId", Build.ID);
            data.put("kernelVersion", kernalVersion);
            data.put("build", Build.DISPLAY);
            data.put("name", "Android");
            data.put("version", Build.VERSION.RELEASE);
            // Stored as a string here, whereas the session map stores the same API level as a
            // boxed Integer.
            data.put("androidApiLevel", String.valueOf(Build.VERSION.SDK_INT));
            data.put("orientation", calculateOrientation());
            data.put("locationStatus", getLocationStatus());

            data.put("installId", id);
            data.put("ipAddress", getIpAddressString());
            data.put("shumeiIdLocal", config.getShumeiIdLocal());
            data.put("shumeiId",config.getShumeiId());
            data.put("fId", config.getfId());
            // The connection type comes from ConnectivityChecker and uses the logger from the
            // configured options.
            data.put("networkAccess", ConnectivityChecker.getConnectionType(appContext, config.getSentryOptions().getLogger(), new BuildInfoProvider()));
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * 获取session相关的设备信息
     */
    public Map<String, Object> getDeviceDataForSession() {
        // Unlike getDeviceData, an exception thrown by config or by the connection-type lookup
        // propagates to the caller.
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId",config.getDeviceId());

        data.put("manufacturer", Build.MANUFACTURER);
        data.put("brand", Build.BRAND);
        data.put("model", Build.MODEL);
        data.put("family", getFamily());
        data.put("modelId", Build.ID);
        data.put("kernelVersion", kernalVersion);
        data.put("build", Build.DISPLAY);
        data.put("name", "Android");
        data.put("version", Build.VERSION.RELEASE);
        data.put("androidApiLevel", Build.VERSION.SDK_INT);

        // A Float fraction between values such as 0.0 and 1.0, or null when the battery broadcast
        // could not be read.
        data.put("batteryLevel", getBatteryLevel());
        data.put("charging", isCharging());
        data.put("orientation", calculateOrientation());
        data.put("simulator", isEmulator());
        data.put("cpuAbi", getCpuAbi());


        // May touch the file system once per indicator path on each call.
        data.put("rooted", isRooted());

        data.put("online", isConnected(appContext));
        data.put("locationStatus", getLocationStatus());
        data.put("networkAccess",ConnectivityChecker.getConnectionType(appContext, config.getSentryOptions().getLogger(), new BuildInfoProvider()));
        data.put("locale", getLocale());

        data.put("screenDensity", getScreenDensity());
        data.put("dpi", getScreenDensityDpi());

        data.put("installId", id);
        data.put("ipAddress", getIpAddressString());
        data.put("shumeiIdLocal", config.getShumeiIdLocal());
        data.put("shumeiId", config.getShumeiId());
        data.put("fId", config.getfId());
        return data;
    }

    /**
     * Maps the current resource orientation to "portrait" or "landscape"; any other value, or
     * missing resources, gives null.
     */
    private String calculateOrientation() {
        if (resources != null) {
            final int orientation = resources.getConfiguration().orientation;
            switch (orientation) {
                case android.content.res.Configuration.ORIENTATION_PORTRAIT:
                    return "portrait";
                case android.content.res.Configuration.ORIENTATION_LANDSCAPE:
                    return "landscape";
            }
        }
        return null;
    }

    private Float getBatteryLevel() {
        try {
            final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without keeping a receiver. A null intent ends in the catch and makes
            // the result null.
            Intent batteryIntent = appContext.registerReceiver(null, filter);
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The result is a fraction, not a percent: level 45 with scale 100 gives 0.45.
            float batteryLevel = level / (float) scale;
            return batteryLevel;
        } catch (Exception e) {
            return null;
        }
    }

    private Boolean isCharging() {
        try {
            final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

            Intent batteryStatus = appContext.registerReceiver(null, filter);

            int chargingStatus = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // A full battery counts as charging, as well as one that is actively charging.
            return (chargingStatus == BatteryManager.BATTERY_STATUS_CHARGING || chargingStatus == BatteryManager.BATTERY_STATUS_FULL);
        } catch (Exception e) {
            //Defensive API contract as this may try to access to the battery as a system service
            //getting null values, see getBatteryLevel
            return null;
        }
    }

    /**
     * On API 21 and above this returns the platform's full supported-ABI list; older levels return
     * a fixed pair built from the primary and secondary ABI fields.
     */
    private String[] getCpuAbi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return SupportedAbiWrapper.getSupportedAbis();
        } else {
            return Abi2Wrapper.getAbi1andAbi2();
        }
    }

    /**
     * A heuristic on the build fingerprint: it starts with "unknown", or it contains "generic" or
     * "vbox".
     */
    private boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("generic")
                || Build.FINGERPRINT.contains("vbox");
    }

    private boolean isRooted() {
        // Builds signed with test-keys count as rooted without any file check.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        try {
            for (String value : ROOT_INDICATORS) {
                if (new File(value).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * A null active network, a missing service or any exception yields false.
     */
    private boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    private String getLocale() {
        return Locale.getDefault().toString();
    }

    private String getLocationStatus() {
        try {
            // Reads the secure setting that lists the allowed location providers. Non-empty gives
            // "allowed", null or empty gives "disallowed", and a failure gives null.
            final String locationExternalPermission = "location_providers_allowed";
            final String locationStatus = Settings.Secure.getString(appContext.getContentResolver(), locationExternalPermission);

            return locationStatus != null && locationStatus.length() > 0 ? "allowed" : "disallowed";
        } catch (Exception e) {
            return null;
        }
    }

    private String getFamily() {
        try {
            // Takes the first space-separated token of the model: "Pixel 4 XL" gives "Pixel". A
            // model with no space is returned whole.
            return Build.MODEL.split(" ")[0];
        } catch (Exception e) {
            // In case we cannot split the Model we will return null
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts from the os.version property and replaces it with the first line of /proc/version
     * when that file is readable. An empty file makes the result null. A failure before readLine
     * finishes keeps the property value.
     */
    private String getKernelVersion() {
        String result = System.getProperty("os.version");

        BufferedReader reader = null;
        try {
            final File file = new File("/proc/version");
            if (file.canRead()) {
                reader = new BufferedReader(new FileReader(file));

                result = reader.readLine();
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    @Nullable
    private Float getScreenDensity() {
        if (displayMetrics != null) {
            return displayMetrics.density;
        } else {
            return null;
        }
    }

    @Nullable
    private Integer getScreenDensityDpi() {
        if (displayMetrics != null) {
            return displayMetrics.densityDpi;
        } else {
            return null;
        }
    }

    /**
     * Attempt to get an install ID from preferences, and if one isn't present, create, save and
     * return that one.
     *
     * @return unique install ID
     */
    private String retrieveUniqueInstallId() {
        // A null value means no id was stored yet; the same id is then reused on every later run.
        String installationUid = sharedPrefs.getString(INSTALL_ID_KEY, null);

        if (installationUid == null) {
            installationUid = UUID.randomUUID().toString();
            // apply() writes in the background, and the new id is returned at once without waiting
            // for the write.
            sharedPrefs.edit().putString(INSTALL_ID_KEY, installationUid).apply();
        }

        return installationUid;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. It returns an
     * empty string when there is none or when a SocketException occurs.
     */
    private String getIpAddressString() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }

    /**
     * Only executed if API < LOLLIPOP
     */
    public static final class Abi2Wrapper {
        /**
         * A fixed two-element array: the deprecated primary ABI field first, then the secondary
         * one.
         */
        @SuppressWarnings("deprecation")
        @NonNull
        public static String[] getAbi1andAbi2() {
            return new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        }
    }

    /**
     * Wrapper to run on API >= LOLLIPOP
     */
    public static final class SupportedAbiWrapper {
        /**
         * The platform's supported ABIs in preference order; the annotation limits callers to API
         * 21 and above.
         */
        @RequiresApi(21)
        public static String[] getSupportedAbis() {
            return Build.SUPPORTED_ABIS;
        }
    }
}
