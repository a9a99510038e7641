/*
 * Base class for a network task. Subclasses supply the request body and receive the response and
 * progress, while buffer holds the Connection settings built from the command id. The constructors
 * chain down to defaults: shortlink disabled, a 30000 timeout, tracking enabled, and two fixed
 * trailing arguments.
 */
package app.netcore.service;

import androidx.annotation.Nullable;

import netcore.common.Connection;

public abstract class TaskCallbackAdapter {

    public final static int STATE_NEW = 0;
    public final static int STATE_RUNNING = 1;
    public final static int STATE_DONE = 2;
    public final static int STATE_FAILED = 3;
    public final static int STATE_CANCELLED = 4;

    public final Connection buffer;
    public int flags;
    public int taskId;

    public TaskCallbackAdapter(int cmdId) {
        this(cmdId, false);
    }

    public TaskCallbackAdapter(int cmdId, boolean enableShortlink) {
        this(cmdId, enableShortlink, 30000);
    }

    public TaskCallbackAdapter(int cmdId, boolean enableShortlink, int timeout) {
        this(cmdId, enableShortlink, timeout, true);
    }

    public TaskCallbackAdapter(int cmdId, boolean enableShortlink, int timeout, boolean enableTrackCapa) {
        buffer = new Connection(cmdId, enableShortlink, timeout, enableTrackCapa, true,1);
    }

    public TaskCallbackAdapter(Connection buffer) {
        this.buffer = buffer;
    }

    @Nullable
    public abstract byte[] getRequestBody();

    public abstract void onResponse(@Nullable byte[] bytes);

    public abstract void onProgress(int progress, int errorType);
}
