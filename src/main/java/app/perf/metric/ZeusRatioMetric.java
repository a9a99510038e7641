/*
 * Reports the "zeusEngine" library's totalBytes as a percentage of the inherited heap limit,
 * labelled with the rounded megabytes.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * zeusEngineMemory/heapLimit
 */
public class ZeusRatioMetric extends HeapRatioMetric {

    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("zeusEngine");
        float memory = dumpInfo.totalBytes / 1024.0f / 1024.0f;
        // For example, 100 MB against a maxHeapMb of 400 gives 25, labelled "100MB".
        return PerfMetric.of(
                memory / maxHeapMb * 100f,
                Math.round(memory) + "MB"
        );
    }
}
