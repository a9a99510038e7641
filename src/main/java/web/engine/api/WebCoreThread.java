/*
 * Declares a startable, stoppable engine thread that exposes its Looper and its WebCore.
 */
package web.engine.api;

import android.os.Looper;

public interface WebCoreThread {
    void start();

    void stop();

    Looper getLooper();

    void destroy();

    WebCore getWebCore();
}
