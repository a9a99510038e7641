package app.core.foundation.utils.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The uploads' threads: the post's videos ("top_video") on their own, the uploads with no folder
 * ("other") on theirs, everything else on the default pool.
 */
public final class UploadExecutors {
    public static final ExecutorService topVideoExecutor = Executors.newSingleThreadExecutor(named("upload-video"));
    public static final ExecutorService otherExecutor = Executors.newFixedThreadPool(2, named("upload-other"));
    public static final ExecutorService defaultExecutor = Executors.newFixedThreadPool(3, named("upload"));

    private UploadExecutors() {
    }

    private static java.util.concurrent.ThreadFactory named(final String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
