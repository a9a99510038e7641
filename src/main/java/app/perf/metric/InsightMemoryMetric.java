/*
 * Reports the usedBytes of the library named "InsightWrapper", taken from CalneRioHelper's
 * dumpInfo, in megabytes with a rounded label.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * insightMemory
 */
public class InsightMemoryMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("InsightWrapper");
        // For example, 2,621,440 bytes gives 2.5, labelled "3MB" because Math.round rounds half
        // up.
        float memory = dumpInfo.usedBytes / 1024.0f / 1024.0f;
        return PerfMetric.of(
                memory, Math.round(memory) + "MB"
        );
    }
}
