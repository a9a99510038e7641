/*
 * Reports the memory used by the library named "ares", read from CalneRioHelper's dumpInfo, as a
 * megabyte value with a rounded label.
 */
package app.perf.metric;

import app.calnerio.CalneRioHelper;
import app.core.perf.dashboard.model.PerfMetric;
import com.lorvodex.plt.DumpInfo;

/**
 * aresMemory
 */
public class AresMemoryMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        DumpInfo dumpInfo = CalneRioHelper.getInstance().dumpInfo("ares");
        // usedBytes divided by 1024 twice gives MB; e.g. 1,572,864 bytes is 1.5, labelled "2MB"
        // because Math.round rounds half up.
        float memory = dumpInfo.usedBytes / 1024.0f / 1024.0f;
        return PerfMetric.of(
                memory, Math.round(memory) + "MB"
        );
    }
}
