/*
 * Static front over a single DeviceInfoSource that the host installs with setProvider. Every other
 * method forwards to it, so calling any of them before setProvider throws a NullPointerException.
 * The consent flag it exposes gates the sensitive readers in DeviceInfo and the location lookup
 * here.
 */
package com.lorvodex.device;

import lib.core.security.env.DeviceInfoSource;

public final class DeviceInfoProvider {
    private static DeviceInfoSource impl;

    private DeviceInfoProvider() {
        // Throwing here means even a reflective constructor call fails; the class is used only
        // through its static members.
        throw new IllegalAccessError();
    }

    public static int devOpenedCount() {
        return impl.getDevOpenedCount();
    }

    /**
     * 客户端生成的唯一指纹
     */
    public static String deviceId() {
        return impl.getDeviceId();
    }

    /**
     * 应用渠道号
     */
    public static String getChannel() {
        return impl.getChannel();
    }

    /**
     * 用户未授权时返回全零位置
     */
    public static Location getLocationInfo() {
        // Without consent the source's location is never queried; a Location built from four zeros
        // is returned instead.
        if (!impl.isUserGranted()) {
            return new Location(0, 0, 0, 0);
        }
        return impl.getLocation();
    }

    /**
     * Wifi Mac
     */
    public static String getWifiMac() {
        return impl.getWifiMac();
    }

    /**
     * 应用安装列表
     */
    public static String installedApps() {
        return impl.getInstalledApps();
    }

    /**
     * Replaces the source for all later calls; passing null makes them throw.
     */
    public static void setProvider(DeviceInfoSource implementation) {
        impl = implementation;
    }

    /**
     * 设备指纹
     */
    public static String sid() {
        return impl.getSid();
    }

    /**
     * 获取shumei指纹sid
     */
    public static String smId() {
        return impl.getSmId();
    }

    /**
     * 敏感信息是否识别为用户允许
     */
    public static boolean userGranted() {
        return impl.isUserGranted();
    }
}
