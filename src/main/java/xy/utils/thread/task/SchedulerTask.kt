/*
 * Runs execute() on the calling thread, and off the main thread it first renames the thread and
 * sets its Java and native priority from name() and priority(). After execute() returns or throws,
 * it restores both. Implementers supply name() and execute() and may override priority().
 * MATCH_POOL leaves priorities untouched.
 */
package xy.utils.thread.task

import android.os.Looper
import android.os.Process
import androidx.annotation.CallSuper
import androidx.annotation.RestrictTo
import androidx.annotation.Size
import androidx.annotation.WorkerThread
import java.util.regex.Pattern
import threadpool.ThreadPriority2

/**
 * 任务名称3-10个字符
 */
internal interface SchedulerTask : Runnable {
    @Size(min = 3 , max = 10)
    fun name() : String

    fun priority(): ThreadPriority2 {
        return ThreadPriority2.MATCH_POOL
    }
    private fun executeAction(): () -> Unit = {
        execute()
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @WorkerThread
    fun execute()

    @CallSuper
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun run() {
        val sName = this.name()
        val priority = this.priority()
        // Only an InnerFutureTask whose isRx flag is true takes the Rx naming branch.
        val isRx = this is InnerFutureTask<*> && isRx
        val callback = executeAction()
        // On the main thread the task runs as is, with no renaming or priority change.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callback()
        } else {
            val oName = Thread.currentThread().name
            // 统一子线程命名
            if (sName != oName) {
                if (isRx) {
                    Thread.currentThread().name = "Rx-$oName"
                } else if (sName.isNotBlank()) {
                    // 线程名形如: 非空白字符-数字
                    @Suppress("RegExpSimplifiable") val isMatches = Pattern.matches("^[\\S]+-[\\d]+$" , oName)
                    if (isMatches) {
                        val hyphenIndex = oName.indexOf("-")
                        Thread.currentThread().name = oName.substring(0 , hyphenIndex) + sName
                    } else {
                        Thread.currentThread().name = (oName + sName)
                    }
                }
            }

            // The original native and Java priorities are saved here, and the finally block
            // restores them from these values.
            val tid = Process.myTid()
            val tid_p = Process.getThreadPriority(tid)
            val os_p = Thread.currentThread().priority
            val isSame = os_p == priority.tId // 判断优先级是否相同
            if (!isSame && priority != ThreadPriority2.MATCH_POOL) { // 设置java 任务优先级
                Thread.currentThread().priority = priority.tId
            }
            // 判断优先级是否相同
            if ((if (isSame) tid_p else Process.getThreadPriority(tid)) != priority.aId && priority != ThreadPriority2.MATCH_POOL) {
                // 设置 native 任务优先级
                Process.setThreadPriority(tid , priority.aId)
            }
            // The finally block restores the name and priorities even if execute() throws, so a
            // pooled thread is not left altered.
            try {
                callback()
            } finally {
                // 恢复指定任务的优先级
                if (sName != oName) {
                    if (isRx) {
                        Thread.currentThread().name = oName
                    } else if (sName.isNotBlank()) {
                        Thread.currentThread().name = oName
                    }
                }
                if (!isSame && priority != ThreadPriority2.MATCH_POOL) {
                    Thread.currentThread().priority = os_p
                }
                // The native priority is reset to the saved value only when the comparison shows
                // it was changed.
                if (tid_p != (if (isSame) priority.aId else Process.getThreadPriority(tid)) && priority != ThreadPriority2.MATCH_POOL) {
                    Process.setThreadPriority(tid , tid_p)
                }
            }
        }
    }
}
