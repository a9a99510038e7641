/*
 * Supplies TaskExecutor's pool: DEFAULT_THREADS (10) threads built by TaskExecutors.createPool,
 * which is passed the label "recr".
 */
package app.emitter.model;

import java.util.concurrent.ExecutorService;

import xy.utils.device.TaskExecutors;

public class TrackerExecutor extends TaskExecutor{
    @Override
    public ExecutorService createPool() {
        int nThreads = EmitterConstants.DEFAULT_THREADS;
        return TaskExecutors.createPool(nThreads,"recr");
    }
}
