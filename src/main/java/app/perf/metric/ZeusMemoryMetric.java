/*
 * Reports the usedBytes of the library named "zeusEngine", taken from CalneRioHelper's dumpInfo,
 * in megabytes with a rounded label.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * zeusEngineMemory
 */
public class ZeusMemoryMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("zeusEngine");
        // For example, 20,971,520 bytes gives 20, labelled "20MB".
        float memory = dumpInfo.usedBytes / 1024.0f / 1024.0f;
        return PerfMetric.of(
                memory, Math.round(memory) + "MB"
        );
    }
}
