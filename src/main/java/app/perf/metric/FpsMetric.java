/*
 * Reports the frame rate last stored through DataSourceManager.setFps, with a rounded label.
 */
package app.perf.metric;

import app.core.perf.dashboard.model.PerfMetric;

public class FpsMetric implements MetricProvider {
    @Override
    public PerfMetric measure() {
        float fps = DataSourceManager.getInstance().getFps();
        // For example, 59.6 becomes the label "60fps".
        return PerfMetric.of(fps, Math.round(fps) + "fps");
    }
}
