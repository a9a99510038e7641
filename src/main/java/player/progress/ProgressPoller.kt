/*
 * Repeatedly calls controller.updateProgress on a handler thread shared by every instance.
 * startUpdates runs one update at once and then starts a self-rescheduling delayed post, while
 * stopUpdates clears the flag and this instance's queued work. Each reschedule reads reqInterval
 * afresh, so setInterval changes the gap from the next post onward.
 */
package player.progress

import android.os.Handler
import app.util.thread.ThreadUtils
import app.video.uri.PlayerLog
import app.core.video.player.control.PlayerController

/**
 * Periodically asks the controller to refresh the playback progress on a shared background thread.
 */
class ProgressPoller(val controller: PlayerController) {

    companion object {
        private val progressUpdateThread = ThreadUtils.newHandlerThread("VideoProgress", 10).apply {
            start()
        }
    }

    private var reqLooping = false
    private val updateProgressRunnable = Runnable {
        controller.updateProgress()
    }
    private val updateProgressHandler = Handler(progressUpdateThread.looper)
    private var reqInterval = 200L

    fun stopUpdates() {
        PlayerLog.logVerbose("RedVideo_progress", "[RedMediaPlayerProgressListener].abandonUpdateProgress reqLooping:$reqLooping")
        if (!reqLooping) {
            return
        }
        reqLooping = false
        // Only messages of this instance's Handler are removed, so other pollers on the shared
        // thread keep running.
        updateProgressHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Starts polling; a negative [interval] keeps the current one.
     */
    fun startUpdates(interval: Long = -1L) {
        // Example: while looping at 200 ms, startUpdates(500) passes this check, clears pending
        // posts, switches to 500 and restarts, but startUpdates() or startUpdates(200) returns
        // here.
        if (reqLooping && (this.reqInterval == interval || interval < 0)) {
            return
        }
        updateProgressHandler.removeCallbacksAndMessages(null)
        if (interval > 0) {
            this.reqInterval = interval
        }
        updateProgressHandler.post(updateProgressRunnable)
        reqLooping = true
        postNextUpdate()
    }

    fun setInterval(interval: Long) {
        if (interval > 0) {
            this.reqInterval = interval
        }
    }

    // Runs an update after the interval and reschedules itself while looping.
    private fun postNextUpdate() {
        if (!reqLooping) return
        updateProgressHandler.postDelayed({
            updateProgressRunnable.run()
            postNextUpdate()
        }, reqInterval)
    }
}
