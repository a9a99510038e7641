/*
 * Reports the memory value stored in DataSourceManager as megabytes with a rounded "MB" label.
 */
package app.perf.metric;

import app.core.perf.dashboard.model.PerfMetric;

/**
 * deviceMemory
 */
public class DeviceMemoryMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        // For example, 3,221,225,472 stored becomes 3072.
        float memory = DataSourceManager.getInstance().getMemory() / 1024.0f / 1024.0f;
        return PerfMetric.of(memory, Math.round(memory) + "MB");
    }
}
