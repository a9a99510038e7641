package app.core.perf.dashboard.model;

/**
 * One reading of a performance metric: its value and the text the dashboard shows for it.
 */
public final class PerfMetric {

    public final float value;
    public final String text;

    private PerfMetric(float value, String text) {
        this.value = value;
        this.text = text;
    }

    public static PerfMetric of(float value, String text) {
        return new PerfMetric(value, text);
    }
}
