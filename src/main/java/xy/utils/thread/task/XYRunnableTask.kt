/*
 * Runnable with XYTask ordering, accepted directly by WrappedRunnable's constructor.
 */
package xy.utils.thread.task

interface XYRunnableTask : Runnable , XYTask
