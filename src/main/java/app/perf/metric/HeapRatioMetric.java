/*
 * Reports NativeMemoryStats' memory figure as a percentage of the runtime's maximum heap.
 * Subclasses reuse maxHeapMb but replace the numerator with a library's totalBytes.
 */
package app.perf.metric;

import app.core.perf.dashboard.model.PerfMetric;
import app.core.perf.memory.stats.NativeMemoryStats;

/**
 * 堆占用
 */
public class HeapRatioMetric implements MetricProvider {
    /**
     * Runtime.maxMemory converted to MB, evaluated once when each metric object is constructed.
     */
    public float maxHeapMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / 1024 / 1024);

    @Override
    public PerfMetric measure() {
        // getMemoryKb divided by 1024 gives MB; e.g. 65,536 KB is 64 MB, which is 25 against a
        // maxHeapMb of 256.
        float memory = NativeMemoryStats.instance.getMemoryKb() / 1024.0f;
        return PerfMetric.of(
                memory / maxHeapMb * 100f,
                Math.round(memory) + "MB"
        );
    }
}
