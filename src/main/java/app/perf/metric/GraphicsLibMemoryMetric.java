/*
 * Reports the usedBytes of the library named "xhsgraphicemobile_jni", taken from CalneRioHelper's
 * dumpInfo, in megabytes with a rounded label.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * graphicsLibMemory
 */
public class GraphicsLibMemoryMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("xhsgraphicemobile_jni");
        // Bytes are divided by 1024 twice; e.g. 10,485,760 bytes gives 10, labelled "10MB".
        float memory = dumpInfo.usedBytes / 1024.0f / 1024.0f;
        return PerfMetric.of(
                memory, Math.round(memory) + "MB"
        );
    }
}
