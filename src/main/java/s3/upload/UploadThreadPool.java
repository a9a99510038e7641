/*
 * Runs upload tasks on one shared executor that is created lazily with a fixed size of three.
 * submit creates the executor on first use and hands the task to it. shutdown stops the executor
 * and clears the field, so the next submit builds a new one.
 */
package s3.upload;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import log.Logger;
import log.LoggerFactory;
import threadpool.ExecutorFactory;
import threadpool.ThreadPriority2;
import xy.utils.pool.RejectPolicy;

public class UploadThreadPool {
    private static final Logger LOG = LoggerFactory.getLogger(UploadThreadPool.class);

    private static ExecutorService executor;
    private static final int AWAIT_TIMEOUT_MS = 250;

    private static ExecutorService createExecutor(int poolSize) {
        // poolSize is passed for both size arguments, and the work queue holds at most 16 waiting
        // tasks.
        return (ThreadPoolExecutor) ExecutorFactory.create(poolSize, poolSize, new LinkedBlockingQueue<Runnable>(16),
                10, "S3Upl", false, ThreadPriority2.NORMAL, false, RejectPolicy.ABORT, null);
    }

    public static void shutdown() {
        if (executor != null) {
            shutdownExecutor(executor);
            executor = null;
        }
    }

    public static synchronized void initExecutor(final int poolSize) {
        LOG.info("Initializing the thread pool of size: " + poolSize);
        // Later calls keep the existing executor, even when they pass a different poolSize.
        if (executor == null) {
            executor = createExecutor(poolSize);
        }
    }

    private static void shutdownExecutor(final ExecutorService exec) {
        if (exec == null) {
            return;
        }
        // Stops accepting new tasks, waits up to 250 ms for running ones to end, then interrupts
        // whatever is still running.
        exec.shutdown();
        try {
            if (!exec.awaitTermination(AWAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                exec.shutdownNow();
            }
        } catch (final InterruptedException e) {
            exec.shutdownNow();
            // Restores the interrupt flag so the caller still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        initExecutor(getPoolSize());
        return executor.submit(callable);
    }

    public static int getPoolSize() {
        return 3;
    }
}
