package xy.utils.threadpool.thread

/**
 * A thread of the app's own pools; thread dumps mark the others.
 */
open class XYThread(runnable: Runnable?, name: String) : Thread(runnable, name)
