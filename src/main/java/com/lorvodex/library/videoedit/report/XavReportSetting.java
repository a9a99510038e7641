/*
 * Keeps one process-wide report setting that is registered with native code. getInstance creates
 * it lazily and registers it, dispatchReport forwards Encode reports to the Java listener, and
 * release resets native data and unregisters. Every entry point returns null or false, or does
 * nothing, while XavAres is not initialized.
 */
package com.lorvodex.library.videoedit.report;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.callback.IXavReportListener;

public class XavReportSetting {
    private IXavReportListener reportListener;

    public static enum Category {
        /**
         * The one category; its value 0x00010000 (65536) is the integer passed to native calls and
         * compared in dispatchReport.
         */
        Encode            (0x00010000);

        public int value = -1;

        private Category() {
            value = -1;
        }

        private Category(int v) {
            value = v;
        }
    }

    private XavReportSetting() {
        reportListener = null;
    }

    /**
     * resetAllData must run while instance is still set, because it returns early when instance is
     * null; the native side is then handed null before the Java reference is dropped.
     */
    public static void release() {
        if (instance != null) {
            instance.resetAllData();
            XavReportSetting.nativeSetReportSetting(null);
            instance.reportListener = null;
            instance = null;
        }
    }

    private static XavReportSetting instance = null;
    /**
     * Returns null before XavAres is initialized; the first successful call creates the instance
     * and passes it to native code, and later calls return the same object.
     */
    public static XavReportSetting getInstance() {
        if (!isAvailable()) {
            return null;
        }
        if (instance == null) {
            instance = new XavReportSetting();
            instance.reportListener = null;
            XavReportSetting.nativeSetReportSetting(instance);
        }
        return instance;
    }

    private static boolean isAvailable() {
        return XavAres.isInitialized();
    }

    private boolean hasListener() {
        if (!isAvailable()) {
            return false;
        }
        return reportListener != null;
    }

    private void dispatchReport(int category, XavReportData data) {
        if (!isAvailable()) {
            return;
        }
        if (reportListener == null) {
            return;
        }

        // Reports with any other category value are ignored.
        if (category == Category.Encode.value) {
            reportListener.reportEncoderData(data);
        }
    }

    public void resetAllData() {
        if (!isAvailable()) {
            return;
        }
        // Checks the static instance, not this object, so after release these methods do nothing
        // even on a reference kept from before.
        if (instance == null) {
            return;
        }
        XavReportSetting.nativeResetAllData();
    }

    public void resetData(Category category) {
        if (!isAvailable()) {
            return;
        }
        if (instance == null) {
            return;
        }
        XavReportSetting.nativeResetData(category.value);
    }

    public void setFocusCategory(Category category, boolean isFocused) {
        if (!isAvailable()) {
            return;
        }
        if (instance == null) {
            return;
        }
        XavReportSetting.nativeSetFocusCategory(category.value, isFocused);
    }

    public void setReportListener(IXavReportListener listener) {
        if (!isAvailable()) {
            return;
        }
        reportListener = listener;
    }

    private static native void nativeResetAllData();
    private static native void nativeResetData(int category);
    private static native void nativeSetFocusCategory(int category, boolean isFocused);
    private static native void nativeSetReportSetting(XavReportSetting setting);
}
