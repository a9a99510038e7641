/*
 * Callable that also carries XYTask ordering, so it can be queued by priority.
 */
package xy.utils.thread.task

import java.util.concurrent.Callable

interface PriorityCallable<V> : Callable<V> , XYTask
