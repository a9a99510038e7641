/*
 * Internal extension helpers for an async thread-pool logging module: they time blocks, open and
 * lock files, read task metadata through LightHelper, and watch executor queue depth. Log calls go
 * through loge and logi, which post to a handler on LightKits.logThread, so the log delegate runs
 * off the calling thread. loge can also hand errors to reportThrowable, which checks
 * XYUtilsCenter.reportDisabled first. monitorOverFlowList sends its warnings to both loge and the
 * overflow reporter. The file helpers return null on the I/O errors they catch instead of
 * throwing.
 */
package xy.async.log

import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.utils.InfoTrackedError
import com.lorvodex.utils.async.utils.XYTrackedError
import app.util.thread.ThreadUtils
import threadpool.LightHelper
import threadpool.ThreadPriority2
import xy.utils.async.core.threadpool.pool.MonitoredPoolInterface
import xy.utils.thread.task.TaskInfo
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor

/**
 *  监控 body 执行耗时 单位毫秒
 */
internal inline fun <T> Any.cost(info: String, doLog: Boolean, body: () -> T): T {
    // When doLog is false, the body runs untimed and nothing is logged.
    if (!doLog) return body()
    val start = System.nanoTime()
    val result = body()
    // Nanoseconds divided by 1,000,000 give milliseconds as a float, so 2,500,000 ns prints as
    // 2.50 millis.
    val cost = (System.nanoTime() - start) / 1000000.0f
    logi(String.format("\t$info Cost: %.2f millis\n\n", cost))
    return result
}

/**
 * Returns null when the constructor throws SecurityException, IllegalArgumentException (for
 * example, a mode other than r, rw, rws or rwd) or FileNotFoundException; the error is logged only
 * if doLog is true.
 */
internal fun Any.createRandomAccessFile(name: String, mode: String, doLog: Boolean): RandomAccessFile? {
    var randomAccessFile: RandomAccessFile? = null
    try {
        randomAccessFile = RandomAccessFile(name, mode)
    } catch (e: SecurityException) {
        if (doLog)  loge(throwable = e)
    } catch (e: IllegalArgumentException) {
        if (doLog) loge(throwable = e)
    } catch (e: FileNotFoundException) {
        if (doLog) loge(throwable = e)
    }
    return randomAccessFile
}

internal fun Runnable.getCreateTime(): Long = LightHelper.getCreateTimeMillis(this)

internal fun Runnable.getExtra(): Map<String, String>? = LightHelper.getRunnableExtras(this)

internal fun Runnable.getName(): String? = LightHelper.getRunnableName(this)

internal fun <V> Callable<V>.getName(): String? = LightHelper.getCallableName(this)

/**
 * Returns null unless the executor implements MonitoredPoolInterface.
 */
internal fun ThreadPoolExecutor.getOnRunTaskList(): MutableList<TaskInfo>? = (this as? MonitoredPoolInterface)?.getOnRunTaskList()

internal fun Runnable.getThreadPriority(): ThreadPriority2? = LightHelper.getRunnablePriority(this)

internal fun <V> Callable<V>.getThreadPriority(): ThreadPriority2? = LightHelper.getCallablePriority(this)

internal fun Runnable.getThreadPriorityByString(): String? = LightHelper.getPriorityName(this)

internal fun ThreadPoolExecutor.getWaitingTaskList(): MutableList<TaskInfo>? = LightHelper.getQueueInfo(this)

internal fun Thread.getXYState() :String = when (state) {
        Thread.State.NEW -> "New"
        Thread.State.BLOCKED -> "Blocked"
        Thread.State.RUNNABLE -> "Runnable"
        Thread.State.WAITING -> "Waiting"
        Thread.State.TERMINATED -> "Terminated"
        Thread.State.TIMED_WAITING -> "TimeWaiting"
        else -> "UNKNOWN"
}

internal fun Runnable.isRx(): Boolean = LightHelper.isRx(this)

/**
 * FileOutputStream truncates the file before the exclusive channel lock is taken, and lock()
 * blocks until the lock is acquired. Body is inlined, so any IOException or InterruptedException
 * it throws is also swallowed and the function returns null.
 */
internal inline fun <T> File.lock(body: () -> T): T? {
    var fileLock: FileLock? = null
    var channel: FileChannel? = null
    var outputStream: FileOutputStream? = null
    try {
        outputStream = FileOutputStream(this)
        channel = outputStream.channel
        fileLock = channel.lock()
        return body()
    } catch (e: FileNotFoundException) {
    } catch (e: IOException) {
    } catch (e: InterruptedException) {
    } finally {
        // Cleanup runs in the order lock, channel, stream, and each step has its own catch so one
        // failure does not skip the rest.
        try {
            fileLock?.release()
        } catch (e: IOException) {
        }

        try {
            channel?.close()
        } catch (e: IOException) {
        }

        try {
            outputStream?.close()
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Pads keys with tabs by length so the values line up: keys under 8 characters get three tabs,
 * keys under 16 get two, longer keys get one. For example, "poolName" (8 characters) gets two
 * tabs. The map is returned for chaining.
 */
internal fun Map<String, String>.log(tag: String,doLog:Boolean):Map<String,String>{
    this.cost(tag,doLog){
        if(doLog){
            logi("\t[$tag]:")
            this.map {
                when{
                    it.key.length < 8 -> {
                        logi("\t${it.key}\t\t\t: ${it.value}")
                    }
                    it.key.length < 16 -> {
                        logi("\t${it.key}\t\t: ${it.value}")
                    }
                    else -> {
                        logi("\t${it.key}\t: ${it.value}")
                    }
                }
            }
        }
    }
    return this
}

/**
 * Posting keeps log and report calls in order on the log thread. Error entries pass level 0 to the
 * delegate and logi passes 1. A throwable is reported wrapped in XYTrackedError with info or an
 * empty message; without one, only a non-blank info is reported, as InfoTrackedError.
 */
internal fun Any.loge(info: String? = null,throwable: Throwable? = null, customTag:String = "AsyncLog-${this::class.java.simpleName}",isReport:Boolean = false){
    LightKits.obtainHandler(LightKits.logThread).post {
        ThreadUtils.getLogDelegate()?.invoke(customTag,info,throwable,0)
        if(isReport){
            when{
                throwable != null -> reportThrowable(XYTrackedError(info ?: "",throwable))
                info.isNullOrBlank().not() -> reportThrowable(InfoTrackedError(info ?: ""))
            }
        }
    }
}

internal fun Any.logi(info: String,customTag:String = "AsyncLog-${this::class.java.simpleName}" ){
    LightKits.obtainHandler(LightKits.logThread).post {

        ThreadUtils.getLogDelegate()?.invoke(customTag,info,null,1)
    }
}

internal fun ThreadPoolExecutor.monitorOverFlowList(poolName: String,runName: String,isScheduled: Boolean = false){
    val queueSize = this.queue.size
    // Queues of 10 or fewer tasks are never checked.
    if(queueSize <= 10) return

    val scheduleTag = "*scheduled* "
    // Scheduled unbounded pools warn at 50 or more queued tasks and other scheduled pools are
    // skipped. Non-scheduled unbounded pools warn at 250 or more. Remaining pools are checked only
    // if their queue is a LinkedBlockingQueue.
    when {
        isScheduled && this.maximumPoolSize == Int.MAX_VALUE  -> {
            if(queueSize >= 50){
                val errorTag = if(isScheduled)scheduleTag else ""
                val info = String.format(errorTag+"queue maybe too much ---···> %s-pool-monitor %s, queue size %d",poolName,runName,queueSize)
                loge(info)
                ThreadUtils.getOverflowReporter()?.invoke("$runName queue maybe too much, queue size: $queueSize")
            }
        }
        isScheduled -> {
              // pass
        }
        !isScheduled && this.maximumPoolSize == Int.MAX_VALUE  -> {
            if(queueSize >= 250){
                val errorTag = if(isScheduled)scheduleTag else ""
                val info = String.format(errorTag+"queue maybe too much ---···> %s-pool-monitor %s, queue size %d",poolName,runName,queueSize)
                loge(info)
                ThreadUtils.getOverflowReporter()?.invoke("$runName queue maybe too much, queue size: $queueSize")
            }
        }
        this.queue is LinkedBlockingQueue<*> -> {
            // The load rate is used capacity over total capacity; for example, 95 queued with 5
            // remaining gives 0.95, which exceeds 0.9 and triggers a warning.
            val rate = queueSize*1.0F/(this.queue.remainingCapacity()+queueSize)
            if(rate > 0.9F){
                val errorTag = if(isScheduled)scheduleTag else ""
                val info = String.format(errorTag+"queue maybe overflow ---···> %s-pool-monitor %s, queue load rate %.2f",poolName,runName,rate)
                loge(info)
                ThreadUtils.getOverflowReporter()?.invoke( "$runName queue will overflow queue Load Rate: $rate")
            }
        }
    }
}

/**
 * The throwable is dropped when reporting is disabled or no reporter is registered.
 */
internal fun reportThrowable(throwable: Throwable){
    if(!XYUtilsCenter.reportDisabled){
        ThreadUtils.getThrowableReporter()?.invoke(throwable)
    }
}

/**
 * The file is always closed after body runs. The result is body's value, or null if body threw
 * FileNotFoundException or IOException. A failure during close is only logged and does not change
 * the result.
 */
internal inline fun <T> RandomAccessFile.tryClose(doLog: Boolean,body: () -> T) : T?{
    var result:T? = null
    try {
        result = body()
    } catch (e: FileNotFoundException) {
        if(doLog)loge(throwable = e)
    } catch (e: IOException) {
        if(doLog)loge(throwable = e)
    } finally {
        try {
            close()
        } catch (e: IOException) {
            if(doLog) loge(throwable = e)
        }
    }
    return result
}
