/*
 * Reports the "ijkffmpeg" library's totalBytes as a percentage of the inherited heap limit,
 * labelled with the rounded megabytes.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * FfmpegMemory/heapLimit
 */
public class FfmpegRatioMetric extends HeapRatioMetric {

    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("ijkffmpeg");
        float memory = dumpInfo.totalBytes / 1024.0f / 1024.0f;
        // For example, 64 MB against a maxHeapMb of 256 gives 25, labelled "64MB".
        return PerfMetric.of(
                memory / maxHeapMb * 100f,
                Math.round(memory) + "MB"
        );
    }
}
