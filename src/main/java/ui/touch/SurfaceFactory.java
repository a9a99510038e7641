package ui.touch;

import java.util.Map;

/**
 * Each call builds a controller tied to one URL, its request headers and the sink that forwards
 * input to it.
 */
public interface SurfaceFactory {
    /**
     * Creates a new {@link SurfaceController} for the given URL, headers
     * and touch sink.
     */
    SurfaceController createController(
            String url,
            Map<String, String> headers,
            TouchSink touchSink);
}
