/*
 * Declares a touch-event sink that reports its last event time, takes a consume decision, holds a
 * SurfaceController and evaluates scripts.
 */
package ui.touch;

import android.webkit.ValueCallback;

/**
 * Sink for touch/input events.
 */
public interface TouchSink {

    enum ConsumeResult {
        UNKNOWN,
        CONSUME_EVENT,
        NOT_CONSUME_EVENT
    }

    long getLastEventTime();
    void setConsumeResult(ConsumeResult result);

    /**
     * Registers the {@link SurfaceController} implementation.
     */
    void setController(SurfaceController controller);

    void evaluateScript(String script, ValueCallback<String> errorCallback);
}
