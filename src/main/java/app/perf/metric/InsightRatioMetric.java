/*
 * Reports the "InsightWrapper" library's totalBytes as a percentage of the inherited heap limit,
 * labelled with the rounded megabytes.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * insightMemory/heapLimit
 */
public class InsightRatioMetric extends HeapRatioMetric {

    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("InsightWrapper");
        // The MB conversion appears twice here; e.g. 16 MB against a maxHeapMb of 256 gives 6.25,
        // labelled "16MB".
        return PerfMetric.of(
                dumpInfo.totalBytes / 1024.0f / 1024.0f / maxHeapMb * 100f,
                Math.round(dumpInfo.totalBytes / 1024.0f / 1024.0f) + "MB"
        );
    }
}
