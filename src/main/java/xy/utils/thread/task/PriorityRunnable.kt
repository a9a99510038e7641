/*
 * Base for tasks whose final run() wraps execute(). Off the main thread, run() temporarily renames
 * the worker thread and applies the Java and Android priorities carried by tPriority. A finally
 * block then restores the original name and priorities. On the main looper execute() runs
 * untouched, and MATCH_POOL leaves both priorities unchanged.
 */
package xy.utils.thread.task

import android.os.Looper
import android.os.Process
import android.os.SystemClock
import androidx.annotation.RestrictTo
import androidx.annotation.Size
import androidx.annotation.WorkerThread
import threadpool.ThreadPriority2
import java.util.regex.Pattern

/**
 * 增加了：优先级、额外变量的抽象
 */
abstract class PriorityRunnable : Runnable {

    val name: String

    val tPriority: ThreadPriority2

    val extra: Map<String, String>?

    /**
     * 创建时间
     */
    var createTimeMillis: Long = SystemClock.uptimeMillis()

    constructor(
        @Size(min = 3, max = 10) name: String,
        tPriority: ThreadPriority2 = ThreadPriority2.MATCH_POOL,
        extra: Map<String, String>?
    ) {
        this.name = name
        this.tPriority = tPriority
        this.extra = extra
    }

    constructor(
        @Size(min = 3, max = 10) name: String,
        tPriority: ThreadPriority2 = ThreadPriority2.MATCH_POOL
    ) {
        this.name = name
        this.tPriority = tPriority
        this.extra = null
    }

    private fun asAction(): () -> Unit {
        return { execute() }
    }

    final override fun run() {
        val name = this.name
        val oldName: String
        val tPriority = this.tPriority
        val getStrategy: Boolean
        // InnerFutureTask tasks that report isRx get an "Rx-" prefix instead of the task name.
        if (this is InnerFutureTask<*>) {
            getStrategy = this.isRx
        } else {
            getStrategy = false
        }
        val action = asAction()
        //fix ：线程名字、线程优先级
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action()
        } else {
            //获取线程信息：普通线程、android优先级、java优先级
            oldName = Thread.currentThread().name
            if (name != oldName) {
                if (getStrategy) {
                    Thread.currentThread().name = "Rx-$oldName"
                } else {
                    if (name.isNotBlank()) {
                        //正则表达式，判断线程名是否为 名称-数字 的形式
                        //pool-1-thread-1
                        if (Pattern.matches("^[\\S]+-[\\d]+$", oldName)) {
                            // A name like "pool-1-thread-1" matches because \S+ may contain
                            // hyphens. Everything from its first hyphen is replaced, giving "pool"
                            // + name; any other name gets the task name appended.
                            val index = oldName.indexOf("-", 0)
                            Thread.currentThread().name = oldName.substring(0, index) + name
                        } else {
                            Thread.currentThread().name = oldName + name
                        }
                    }
                }
            }
            val tid = Process.myTid()
            val oldAPriority = Process.getThreadPriority(tid)
            val oldJPriority = Thread.currentThread().priority
            // tId is the value written to Thread.priority, and aId is the value passed to
            // Process.setThreadPriority.
            val jpriorityNeedChange = oldJPriority != tPriority.tId
            if (jpriorityNeedChange) {
                if (!(tPriority == ThreadPriority2.MATCH_POOL)) {
                    Thread.currentThread().priority = tPriority.tId
                }
            }
            // The Android priority is read again after a Java priority change, because on Android
            // changing the Java priority can also move the native one.
            val apriorityNeedChange = if (jpriorityNeedChange) {
                Process.getThreadPriority(tid)
            } else {
                oldAPriority
            } != tPriority.aId
            if (apriorityNeedChange) {
                if (!(tPriority == ThreadPriority2.MATCH_POOL)) {
                    Process.setThreadPriority(tid, tPriority.aId)
                }
            }
            //线程信息重置
            try {
                action()
            } finally {
                // The restore steps mirror the setup conditions, so the name is reset only where
                // it was changed above.
                if (name != oldName) {
                    if (getStrategy) {
                        Thread.currentThread().name = oldName
                    } else {
                        if (name.isNotBlank()) {
                            Thread.currentThread().name = oldName
                        }
                    }
                }
                if (jpriorityNeedChange) {
                    if (!(tPriority == ThreadPriority2.MATCH_POOL)) {
                        Thread.currentThread().priority = oldJPriority
                    }
                }
                // If the Java priority was changed, the live Android priority is compared with the
                // saved one; otherwise tPriority.aId is taken as the current value.
                if (oldAPriority != if (jpriorityNeedChange) {
                        Process.getThreadPriority(tid)
                    } else {
                        tPriority.aId
                    }
                ) {
                    if (!(tPriority == ThreadPriority2.MATCH_POOL)) {
                        Process.setThreadPriority(tid, oldAPriority)
                    }
                }
            }
        }
    }

    /**
     * Subclasses put their work here, and callers go through run() so that the name and priority
     * handling applies.
     */
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @WorkerThread
    abstract fun execute()

    override fun toString(): String {
        return "XYRunnable(name='$name', tPriority=$tPriority, extra=$extra, createTimeMillis=$createTimeMillis)"
    }
}
