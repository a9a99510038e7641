/*
 * Reports the CPU percentage that DataSourceManager's sampling thread last stored.
 */
package app.perf.metric;

import app.core.perf.dashboard.model.PerfMetric;

public class CpuMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        // This is 0 until the first sample has run.
        float cpuUsage = DataSourceManager.getInstance().getCpuUsage();
        return PerfMetric.of(cpuUsage, Math.round(cpuUsage) + "%");
    }
}
