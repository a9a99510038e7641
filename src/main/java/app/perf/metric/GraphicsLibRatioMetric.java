/*
 * Reports the "xhsgraphicemobile_jni" library's totalBytes as a percentage of the heap limit from
 * HeapRatioMetric, labelled with the rounded megabytes.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * graphicsLibMemory/heapLimit
 */
public class GraphicsLibRatioMetric extends HeapRatioMetric {

    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("xhsgraphicemobile_jni");
        float memory = dumpInfo.totalBytes / 1024.0f / 1024.0f;
        // For example, 128 MB against a maxHeapMb of 512 gives 25, labelled "128MB".
        return PerfMetric.of(
                memory / maxHeapMb * 100f,
                Math.round(memory) + "MB"
        );
    }
}
