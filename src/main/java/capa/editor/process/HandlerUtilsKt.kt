/*
 * Runs a Runnable on a Handler's looper thread, inline when already on it.
 */
package capa.editor.process

import android.os.Handler

fun Handler.checkOrPost(runnable: Runnable) {
    // On the looper thread the runnable runs at once. From any other thread it is posted and runs
    // after messages already queued.
    if (Thread.currentThread() == looper.thread) {
        runnable.run()
    } else {
        post {
            runnable.run()
        }
    }
}
