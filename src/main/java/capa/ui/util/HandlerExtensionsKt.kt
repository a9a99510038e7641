/*
 * Runs a task on the handler's looper thread: inline when already on it, otherwise queued with
 * post. Overloads take a Runnable or a lambda.
 */
package capa.ui.util

import android.os.Handler

fun Handler.invokeOrPost(runnable: Runnable) {
    // Inline runs finish before this call returns.
    if (Thread.currentThread() == this.looper.thread) {
        runnable.run()
    } else {
        this.post(object : Runnable {
            override fun run() {
                runnable.run()
            }
        })
    }
}

fun Handler.invokeOrPost(runnable: () -> Unit) {
    if (Thread.currentThread() == this.looper.thread) {
        runnable()
    } else {
        this.post(object : Runnable {
            override fun run() {
                runnable()
            }
        })
    }
}
