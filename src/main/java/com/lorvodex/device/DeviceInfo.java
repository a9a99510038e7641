/*
 * Collects device, network, storage, telephony and package values for a fingerprint. Each static
 * method reads an Android system service through the shared application context in
 * SdkGlobals.appContext. The owner-tied identifiers (ICCID, IMEI, MEID, IMSI, installed apps,
 * Wi-Fi IP and SSID) first call DeviceInfoProvider.userGranted(), so
 * DeviceInfoProvider.setProvider must have run before any of them is used. Failures are reported
 * in several ways: the ABSENT marker, usually when consent or a permission is missing; null when a
 * service or API level can't supply the value; and 0 for numeric results that can't be read.
 * Environment checks are delegated to detector and process-monitor helpers, and process lists are
 * joined with semicolons.
 */
package com.lorvodex.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.device.fingerprint.EncryptedPrefs;
import app.annotation.Keep;
import app.device.fingerprint.SdkGlobals;
import process.monitor.AccessibilityUtil;
import process.monitor.ProcessEntry;
import process.monitor.ProcessSnapshot;
import lib.core.security.env.VirtualAppDetector;
import lib.core.security.env.XposedDetector;

/**
 * 需要本地SDK自行计算的硬件指纹类
 */
@Keep
public class DeviceInfo {
    /**
     * Marker returned when consent or a permission is missing, kept apart from null, which marks a
     * value the system could not supply.
     */
    private static String ABSENT = "<absent>";

    /**
     * 电池信息
     */
    public static Battery getBatteryInfo() {
        // BatteryManager.getLongProperty exists from API 21, so older devices get null instead of
        // a Battery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager mgr = (BatteryManager) SdkGlobals.appContext.getSystemService(Context.BATTERY_SERVICE);
            if (mgr == null) {
                return null;
            }
            // Units follow BatteryManager: the charge counter is in microampere-hours, both
            // currents are in microamperes, and capacity is a percentage.
            long chargeCounter = mgr.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            long chargeCurrentAverage = mgr.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
            long chargeCurrentNow = mgr.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            long chargeCapacity = mgr.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // status stays 0 and isCharging stays false on releases that lack them:
            // BATTERY_PROPERTY_STATUS needs API 26 and isCharging() needs API 23.
            int status = 0;
            boolean isCharging = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                status = mgr.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isCharging = mgr.isCharging();
            }
            Battery battery = new Battery(chargeCounter, chargeCurrentAverage, chargeCurrentNow, chargeCapacity, status, isCharging);
            return battery;
        }
        return null;
    }

    /**
     * 获取基站IP
     */
    public static String getCellIp() {
        // Without ACCESS_NETWORK_STATE the active network can't be read, so the marker is
        // returned. A missing service, or a network that is not a connected mobile link, yields
        // null instead.
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ABSENT;
        }
        ConnectivityManager cm = (ConnectivityManager) SdkGlobals.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            int netWorkType = activeNetwork.getType();
            // Only a mobile data connection qualifies. On Wi-Fi this returns null, even though
            // getIp would find an address.
            if (netWorkType == ConnectivityManager.TYPE_MOBILE) {
                return getIp();
            }
        }
        return null;
    }

    /**
     * 获取IP地址
     */
    private static String getIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress()) {  //过滤掉127段的ip地址
                        if (!address.isLinkLocalAddress()) {
                            return address.getHostAddress();
                        }
                    }
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 虚拟应用环境检测结果
     */
    public static int getCheckingVirtualAppResult() {
        // Passes the detector's integer result through unchanged; its meaning is defined by
        // VirtualAppDetector.
        return VirtualAppDetector.getCheckResult();
    }

    /**
     * 获取已开启的无障碍服务列表
     */
    public static String getEnabledAccessibilityServices() {
        new AccessibilityUtil();
        // Reads the raw secure setting, a colon-separated list of component names, or null when
        // none is set. The AccessibilityUtil instance created above is discarded.
        return Settings.Secure.getString(SdkGlobals.appContext.getContentResolver(), "enabled_accessibility_services");
    }

    /**
     * Sums the CRC-32 of every entry in the installed package file into one long. Each CRC is
     * below 2^32, so the sum only grows and doesn't depend on entry order; entries with CRCs 5 and
     * 7 give 12. An IOException ends the loop and returns the partial sum, which is 0 if the file
     * could not be opened.
     */
    public static long getApkCRC() {
        long apkCrc = 0;
        ZipFile zipFile = null;
        try {
            String path = SdkGlobals.appContext.getPackageCodePath();
            zipFile = new ZipFile(path);
            Enumeration enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry element = (ZipEntry) enumeration.nextElement();
                long crc = element.getCrc();
                apkCrc = apkCrc + crc;
            }
        } catch (IOException ignored) {
        } finally {
            // Closing in finally releases the file handle even after a read error. A failed close
            // is ignored because the sum is already computed.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException ignored) {
            }
        }
        return apkCrc;
    }

    /**
     * Returns the same path that getApkCRC opens: this app's installed package file.
     */
    public static String getApkPath() {
        return SdkGlobals.appContext.getPackageCodePath();
    }

    /**
     * 应用签名
     */
    public static long getApkSignature() {
        // Adds up Signature.hashCode() of each signing certificate. That hash derives from the
        // certificate bytes, so the total is stable for a given signing set and does not depend on
        // order.
        long hash = 0;
        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo pi = SdkGlobals.appContext.getPackageManager().getPackageInfo(SdkGlobals.appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (null == pi) {
                return 0;
            }
            Signature[] signatures = pi.signatures;
            for (Signature signature : signatures) {
                hash += signature.hashCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is reported as 0, the same value as an empty signature set.
            return 0;
        }
        return hash;
    }

    /**
     * 获取外部存储可用空间
     */
    public static long getFreeExternalStorageSize() {
        // Returns 0 both when READ_EXTERNAL_STORAGE is missing and when external storage isn't
        // mounted, so 0 alone doesn't tell these apart from a full volume.
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        if (!DeviceInfo.isExternalStorageEnable()) {
            return 0;
        }
        File file = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(file.getPath());
        // Free bytes are available blocks times block size; for example, 1,000,000 blocks of 4096
        // bytes give 4,096,000,000. getAvailableBlocksLong counts only blocks usable by apps.
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    /**
     * 获取内部存储可用空间
     */
    public static long getFreeInternalStorageSize() {
        // No permission is checked for the data partition, unlike the external-storage variant.
        File file = Environment.getDataDirectory();
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    public static String getICCID() {
        // Consent is checked before READ_PHONE_STATE, and both failures return the marker. A
        // missing TelephonyManager returns null.
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ABSENT;
        }
        TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        return tm.getSimSerialNumber();
    }

    public static String getImei1() {
        // Slot 0 is the first SIM slot; getImei2 reads slot 1.
        return getImeiBySlot(0);
    }

    public static String getImei2() {
        return getImeiBySlot(1);
    }

    /**
     * 获取imei号
     */
    private static String getImeiBySlot(int slot) {
        // Checks run in a fixed order: consent, then API level, then permission, then service. The
        // first one that fails decides whether the caller sees the marker or null.
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        // Above API 28 the method returns null without asking TelephonyManager, even when the
        // permission is granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ABSENT;
        }
        TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        // getImei(slot) exists from API 26. Earlier releases fall back to getDeviceId(slot), which
        // returns whatever identifier the radio reports for that slot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return tm.getImei(slot);
        } else {
            return tm.getDeviceId(slot);
        }
    }

    /**
     * 获取imsi号（属于机主隐私，需要权限）
     */
    public static String getImsi() {
        // Unlike the IMEI reader there is no API-level cut-off here. A denied permission and a
        // missing service both return the marker.
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getSubscriberId();
            }
        }
        return ABSENT;
    }

    /**
     * 获取已安装应用列表
     */
    public static String getInstallApps() {
        // The list itself comes from the DeviceInfoSource registered with DeviceInfoProvider; this
        // method only adds the consent gate.
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        return DeviceInfoProvider.installedApps();
    }

    /**
     * js指纹
     */
    public static String getJsFingerprint() {
        // Returns whatever EncryptedPrefs.loadEncryptedValue yields for the app context, with no
        // consent or permission gate.
        return EncryptedPrefs.loadEncryptedValue(SdkGlobals.appContext);
    }

    public static String getMei1() {
        return getMeiIDBySlot(0);
    }

    public static String getMei2() {
        return getMeiIDBySlot(1);
    }

    /**
     * 获取Meid（属于机主隐私）
     */
    private static String getMeiIDBySlot(int slot) {
        // Uses the same gate order and API cut-off as getImeiBySlot. Before API 26 it also calls
        // getDeviceId(slot), so on those devices the IMEI and MEID readers can return the same
        // value.
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ABSENT;
        }
        TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return tm.getMeid(slot);
        } else {
            return tm.getDeviceId(slot);
        }
    }

    /**
     * 获取国家码
     */
    public static String getNetworkCountryIso() {
        // The three carrier readers need READ_PHONE_STATE but not user consent. Without the
        // permission or the service they return the marker. The country is the lowercase ISO code
        // of the registered network.
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getNetworkCountryIso();
            }
        }
        return ABSENT;
    }

    /**
     * 获取运营商代码
     */
    public static String getOperatorCode() {
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getNetworkOperator returns the MCC followed by the MNC as one digit string; for
                // example, "00101" splits into MCC 001 and MNC 01.
                return tm.getNetworkOperator();
            }
        }
        return ABSENT;
    }

    /**
     * 获取运营商名称
     */
    public static String getOperatorName() {
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Returns the display name of the registered network, which can differ from the
                // SIM's own carrier.
                return tm.getNetworkOperatorName();
            }
        }
        return ABSENT;
    }

    /**
     * 获取内部存储路径
     */
    public static String getPrivateFilePath() {
        // getFilesDir is the app-private files directory, so no permission applies.
        File filesDir = SdkGlobals.appContext.getFilesDir();
        return filesDir.getAbsolutePath();
    }

    /**
     * 通过ps命令获取当前运行的进程列表，失败则为空
     */
    public static String getRunningProcessListByCommand() {
        // Joins the processes found by the ps command with ';'. If that list is empty, the result
        // is an empty string.
        return serializeXYProcessInfoList(ProcessSnapshot.getPsProcesses());
    }

    /**
     * sdk api获取当前运行的进程列表，采集不到则为空
     */
    public static String getRunningProcessListBySdkApi() {
        // Applies the same serialization to the processes the SDK API reports.
        List<ProcessEntry> processList = ProcessSnapshot.getActiveProcesses();
        return serializeXYProcessInfoList(processList);
    }

    /**
     * 获取亮度
     * 系统设置项（实际采集到的值为设置值，非当前屏幕亮度）
     */
    public static int getSystemScreenBrightnessValue() {
        // Range is 0–255 on standard builds. When the setting is absent, 125 is returned instead.
        return Settings.System.getInt(SdkGlobals.appContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * 获取外部存储总空间
     */
    public static long getTotalExternalStorageSize() {
        // Uses the same permission and mount gates as the free-space reader, again reporting 0
        // when either fails.
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        if (!DeviceInfo.isExternalStorageEnable()) {
            return 0;
        }
        File file = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        // getBlockCountLong counts every block, free or used, so the result is capacity; for
        // example, 2,000,000 blocks of 4096 bytes give 8,192,000,000.
        long availableBlocks = stat.getBlockCountLong();
        return availableBlocks * blockSize;
    }

    /**
     * 获取内部存储总空间
     */
    public static long getTotalInternalStorageSize() {
        // Computes the same capacity for the data partition, with no permission check.
        File file = Environment.getDataDirectory();
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getBlockCountLong();
        return availableBlocks * blockSize;
    }

    /**
     * Returns the BSSID, the MAC of the access point the device is connected to, or null when it
     * isn't connected. Needs ACCESS_WIFI_STATE but not user consent.
     */
    public static String getWAPMacAddress() {
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ABSENT;
        }
        WifiManager wm = (WifiManager) SdkGlobals.appContext.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return ABSENT;
        }
        WifiInfo connectionInfo = wm.getConnectionInfo();
        return connectionInfo.getBSSID();
    }

    /**
     * 获取Wifi地址
     */
    public static String getWifiIp() {
        // Consent and ACCESS_WIFI_STATE are both required. If either fails, or WifiManager is
        // missing, the marker is returned.
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ABSENT;
        }
        WifiManager wm = (WifiManager) SdkGlobals.appContext.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return ABSENT;
        }
        wm = (WifiManager) SdkGlobals.appContext.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return null;
        }
        WifiInfo connectionInfo = wm.getConnectionInfo();
        int ipAddress = connectionInfo.getIpAddress();
        return Formatter.formatIpAddress(ipAddress);
    }

    /**
     * 获取Wifi ssid
     */
    @SuppressLint("HardwareIds")
    public static String getWifiSSid() {
        if (!DeviceInfoProvider.userGranted()) {
            return ABSENT;
        }
        if (ContextCompat.checkSelfPermission(SdkGlobals.appContext, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Unlike getWifiIp, a missing permission or service returns null here rather than the
            // marker.
            return null;
        }
        WifiManager wm = (WifiManager) SdkGlobals.appContext.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return null;
        }
        WifiInfo connectionInfo = wm.getConnectionInfo();
        if (connectionInfo == null) {
            return null;
        }
        // When the network name decodes as UTF-8, getSSID returns it wrapped in double quotation
        // marks, so callers must strip them to get the bare name.
        return connectionInfo.getSSID();
    }

    /**
     * 外部存储是否可读写
     */
    public static boolean isExternalStorageEnable() {
        // Only MEDIA_MOUNTED counts, meaning readable and writable. A read-only mount returns
        // false, which makes both external-storage size methods return 0.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int getAccessibilityStatus() {
        new AccessibilityUtil();
        // Creates an AccessibilityUtil, then reads its static status; the meaning of the int is
        // defined there.
        return AccessibilityUtil.getAccessibilityEnabled();
    }

    /**
     * 是否支持摄像头闪光
     */
    public static boolean isSupportCameraFlash() {
        // Checks the feature declared by the system, not whether the flash can be used right now.
        return SdkGlobals.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static int simState() {
        TelephonyManager tm = (TelephonyManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            // A missing TelephonyManager is reported as SIM_STATE_UNKNOWN, so the result is always
            // a TelephonyManager SIM_STATE code.
            return TelephonyManager.SIM_STATE_UNKNOWN;
        }
        return tm.getSimState();
    }

    public static boolean existXposed() {
        return XposedDetector.exists();
    }

    /**
     * Joins each entry's toString() with ';' and no trailing separator. Entries A, B, C give
     * "A;B;C", a single entry gives "A", and an empty list gives "".
     */
    private static String serializeXYProcessInfoList(List<ProcessEntry> infos) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (ProcessEntry info : infos) {
            if (!first) {
                builder.append(";");
            }
            first = false;
            builder.append(info.toString());
        }
        return builder.toString();
    }

    public static int getCheckingXposedResult() {
        return XposedDetector.getCheckResult();
    }
}
