/*
 * Thin wrapper over an ExecutorService that a subclass supplies through createPool, for running
 * emitter loops and upload calls.
 */
package app.emitter.model;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    public ExecutorService pool;

    public TaskExecutor() {
        // createPool is called from this constructor, before any subclass field initialisers have
        // run, so an override must not depend on them.
        this.pool = createPool();
    }

    public void shutdown() throws InterruptedException {
        pool.shutdown();
        // Waits at most 2000 ms for tasks in progress. Anything still running after that is left
        // as it is.
        pool.awaitTermination(2000L, TimeUnit.MILLISECONDS);
    }

    public void execute(@NonNull Runnable command) throws RejectedExecutionException {
        // After shutdown the pool rejects new commands with RejectedExecutionException.
        pool.execute(command);
    }

    public Future submit(Callable task) {
        return pool.submit(task);
    }

    public abstract ExecutorService createPool();

}
