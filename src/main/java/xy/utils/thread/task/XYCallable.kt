/*
 * Runs a subclass's compute() as a Callable, changing the current thread's name and priority for
 * the duration of the call. On the main looper thread, compute() runs with nothing changed. On any
 * other thread, call() renames the thread and applies both the Java priority (tId) and the Android
 * priority (aId) of tPriority, unless it is MATCH_POOL. A finally block then restores the old name
 * and priorities, even if compute() throws.
 */
package xy.utils.thread.task

import android.os.Looper
import android.os.SystemClock
import androidx.annotation.RestrictTo
import androidx.annotation.Size
import androidx.annotation.WorkerThread
import threadpool.ThreadPriority2
import java.util.concurrent.Callable
import java.util.regex.Pattern

/**
 * [tPriority] 安卓线程优先级是从-20到19，而java的是1到10
 *
 * PS A Callable that returns a result and may throw an exception.
 * Implementors define a single method with no arguments called call.
 * The Callable interface is similar to Runnable, in that both are designed for classes whose
 * instances are potentially executed by another thread. A Runnable, however, does not return a
 * result.
 */
//3-10个字母组成 [Size]的 [RestrictTo.Scope.SUBCLASSES]仅限子类使用
abstract class XYCallable<V> : Callable<V> {

    constructor(@Size(min = 3, max = 10) name: String, tPriority: ThreadPriority2 = ThreadPriority2.MATCH_POOL, extra: Map<String, String>?) {
        this.name = name
        this.tPriority = tPriority
        this.extra = extra
    }

    constructor(@Size(min = 3, max = 10) name: String, tPriority: ThreadPriority2 = ThreadPriority2.MATCH_POOL) {
        this.name = name
        this.tPriority = tPriority
        this.extra = null
    }

    val name: String
    val tPriority: ThreadPriority2
    val extra: Map<String, String>?

    //你的业务
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    @WorkerThread
    abstract fun compute(): V

    /**
     * Set once when the object is built; only toString reads it.
     */
    private var createTimeMillis: Long = SystemClock.uptimeMillis()

    //final 特性
    private fun createInvoker(): () -> V = { compute() }

    //定制逻辑
    final override fun call(): V {
        // True only when this same object is also an InnerFutureTask whose isRx is set.
        val rx = this is InnerFutureTask<*> && isRx

        val invoker: () -> V = createInvoker()

        // The main thread's name and priority are never touched.
        if(Looper.getMainLooper() == Looper.myLooper()){
            return invoker.invoke()
        }else{
            //设置上 线程名字
            val thread = Thread.currentThread()
            val oldName = thread.name
            if(name != oldName){
                if(rx){
                    //rx
                    Thread.currentThread().run {
                        // Rx threads keep their old name behind an "Rx-" prefix, and this
                        // callable's name is not used.
                        name = "Rx-$oldName"
                    }
                }else{
                    if(name.isNotBlank()){
                        //thread-id 正确的正则是这样 "^[\\S]+-[\\d]+$"   [pool-123]
                        if(Pattern.matches("^[\\S]+-[\\d]+$", oldName)){//正常情况
                            val hyphenIndex = oldName.indexOf("-")
                            Thread.currentThread().name = oldName.substring(0, hyphenIndex) + name
                        }else{
                            Thread.currentThread().name = oldName + name
                        }
                    }
                }
            }
            // Saves the Linux priority and the Java priority before any change, so the finally
            // block can restore them.
            val currentTid = android.os.Process.myTid()
            val currentThreadPriority = android.os.Process.getThreadPriority(currentTid)
            val oldThreadPriority = Thread.currentThread().priority
            val samePriority = oldThreadPriority == tPriority.tId
            //避免修改的线程
            if (!samePriority && tPriority != ThreadPriority2.MATCH_POOL){
                Thread.currentThread().priority = tPriority.tId
            }
            // After a Java priority change, the Linux priority is read again, because that change
            // may have altered it. Otherwise the earlier reading is reused.
            val midThreadPriority = if(!samePriority) android.os.Process.getThreadPriority(currentTid) else currentThreadPriority
            if(midThreadPriority != tPriority.aId && tPriority != ThreadPriority2.MATCH_POOL){
                android.os.Process.setThreadPriority(currentTid, tPriority.aId)
            }
            try{
                // The try/finally makes sure the restoration below runs even when compute()
                // throws.
                return invoker.invoke()
            }finally {
                // These conditions match the renaming ones, so a name is restored only on the
                // paths that changed it. A blank name in the non-Rx path was never applied.
                if(name != oldName){
                    if(rx){
                        //rx
                        oldName?.run {
                            Thread.currentThread().name = this
                        }
                    }else{
                        if(name.isNotBlank() ){
                            oldName?.run {
                                Thread.currentThread().name = this
                            }
                        }
                    }
                }
                //设置回去
                if (!samePriority && tPriority != ThreadPriority2.MATCH_POOL){
                    Thread.currentThread().priority = oldThreadPriority
                }
                // When the Java priority already matched, the code assumes the Linux priority is
                // aId. It restores the saved value only if that value differs.
                val threadPriority = if(!samePriority) android.os.Process.getThreadPriority(currentTid) else tPriority.aId
                if(threadPriority != currentThreadPriority && tPriority != ThreadPriority2.MATCH_POOL){
                    android.os.Process.setThreadPriority(currentTid, currentThreadPriority)
                }
            }
        }
    }

    /**
     * The text includes the private creation time, which is otherwise not visible.
     */
    override fun toString(): String = "XYCallable(name='$name', tPriority=$tPriority, extra=$extra, createTimeMillis=$createTimeMillis)"
}
