/*
 * Moves work between threads: it detects the main thread by comparing loopers, posts to a
 * main-looper handler, runs idle-time callbacks and submits work to a thread pool utility.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable

/**
 * 主线程相关的工具类
 */
object MainThread {

    /**
     * 当前线程是否为主线程
     */
    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }


    private var UI_HANDLER = Handler(Looper.getMainLooper())

    /**
     * 在当前线程的消息队列idle时执行Runnable
     */
    fun postOnIdle(r: Runnable) {
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                r.run()
                // Returning false removes the idle handler, so the runnable runs only once, on the
                // calling thread's queue.
                return false
            }

        })
    }

    /**
     * 在UI线程执行任务，如果当前线程是主线程则直接执行，否则发送到主线程执行
     */
    fun runOnUi(r: Runnable) {
        if (isMainThread()) {
            r.run()
        } else {
            // Off the main thread the runnable is only queued, so it runs later rather than before
            // this call returns.
            UI_HANDLER.post(r)
        }
    }


    /**
     * 异步执行任务
     */
    fun runAsync(r: () -> Unit) {
        ThreadUtils.execute(object : PriorityRunnable("player") {
            override fun execute() {
                r()
            }
        })
    }

    /**
     * 以 PlayO 为标识提交任务
     */
    fun postPlayerTask(r: () -> Unit) {
        // Same wrapper as runAsync, but it is handed to executeNamed with the name "PlayO".
        ThreadUtils.executeNamed("PlayO", object : PriorityRunnable("player") {
            override fun execute() {
                r()
            }
        })
    }
}
