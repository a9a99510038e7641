/*
 * Holds one report's samples as timestamp/value pairs tagged with a category. Native code builds
 * instances through the int constructor, and getDataPointDesc asks native code for the text of a
 * single point.
 */
package com.lorvodex.library.videoedit.report;

import android.util.Log;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.report.XavReportSetting.Category;

import java.util.ArrayList;
import java.util.List;

public class XavReportData {
    private List<DataPoint> dataPoints = new ArrayList<>();

    private Category category;

    private void addDataPoint(long timestamp, double value) {
        DataPoint dp = new DataPoint();
        dp.timestamp = timestamp;
        dp.value = value;
        dataPoints.add(dp);
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Returns the internal list itself, so callers see and can change the stored points.
     */
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    // call by Native
    public XavReportData(int cate) {
        // Only the Encode value (0x00010000) is mapped; any other value is logged and leaves
        // category null.
        if (cate == Category.Encode.value) {
            category = Category.Encode;
        } else {
            Log.e("videoedit", "Unknown category: " + cate);
        }
    }

    public static class DataPoint {
        public long timestamp;
        public double value;
    }

    public static String getDataPointDesc(Category category, long timestamp) {
        if (!XavAres.isInitialized()) {
            return "";
        }
        return nativeGetDataPointDesc(category.value, timestamp);
    }

    private static native String nativeGetDataPointDesc(int category, long timestamp);
}
