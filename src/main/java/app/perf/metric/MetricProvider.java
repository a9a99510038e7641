/*
 * A single-method source of one dashboard reading.
 */
package app.perf.metric;

import app.core.perf.dashboard.model.PerfMetric;

/**
 * 数据源Factory
 */
public interface MetricProvider {
    /**
     * Each call takes a fresh reading and returns its value together with a display label.
     */
    PerfMetric measure();
}
