/*
 * Guards one-time setup of the Xav video editing engine with a three-state machine protected by
 * initLock. Callers go through initIfNeeded on the shared instance from getInstance. While the
 * state is IDLE, the first caller starts setup either on its own thread or on a ThreadUtils
 * worker. Callers arriving during INITIALIZING block in awaitInit until the worker calls
 * notifyAll, and callers after INITIALIZED get their callback at once. A failed async setup resets
 * the state to IDLE, so a later call starts over.
 */
package app.capa.videoedit

import android.content.Context
import app.capa.commons2.CapaLog
import app.util.thread.ThreadUtils
import app.video.VideoEditorInitializer
import com.lorvodex.library.videoedit.XavAres
import com.lorvodex.library.videoedit.XavEditSettings
import xy.utils.thread.task.PriorityRunnable

class VideoEditInitializer {
    private enum class State {
        IDLE,
        INITIALIZING,
        INITIALIZED,
    }

    /**
     * Reads under initLock so the answer agrees with the transitions made inside the locked
     * blocks.
     */
    val isInitialized: Boolean
        get() = synchronized(initLock) { state == State.INITIALIZED }

    @Volatile
    private var state = State.IDLE
    private val initLock = Object()

    /**
     * The whole decision runs while holding initLock, so with sync true the engine setup and the
     * callback run while other callers wait on the lock; awaitInit re-enters the same monitor,
     * which Java monitors allow.
     */
    fun initIfNeeded(context: Context, sync: Boolean = true, callback: () -> Unit = {}) {
        synchronized(initLock) {
            when (state) {
                State.IDLE -> startInit(context, sync, callback)
                State.INITIALIZING -> awaitInit(callback)
                State.INITIALIZED -> callback()
            }
        }
    }

    private fun awaitInit(callback: () -> Unit) {
        CapaLog.logDebug(LOG_TAG, "await video editor initialized done")
        synchronized(initLock) {
            // Looping guards against spurious wakeups, and wait releases initLock so the worker
            // can take it to publish its result.
            while (state == State.INITIALIZING) {
                try {
                    initLock.wait()
                    CapaLog.logDebug(LOG_TAG, "video editor initialized done")
                    callback()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    private fun startInit(context: Context, sync: Boolean, callback: () -> Unit) {
        if (sync) {
            initSync(context)
            callback()
        } else {
            initAsync(context, callback)
        }
    }

    private fun initXav(context: Context) {
        XavAres.init(context, 0)
        VideoEditorInitializer.initEditor(context)
        XavEditSettings.setCustomSetting(XavEditSettings.SettingKeys.MaxEditResolution, 4096L)
        XavEditSettings.setCustomSetting(XavEditSettings.SettingKeys.VideoTransDefaultLength, 600L)
        CapaLog.logDebug(LOG_TAG, "XavAres init complete")
    }

    private fun initAsync(context: Context, callback: () -> Unit) {
        synchronized(initLock) {
            state = State.INITIALIZING
        }
        CapaLog.logDebug(LOG_TAG, "start init video editor async")
        // Setup runs off the caller's thread, and the callback is invoked on that worker after the
        // lock is released.
        ThreadUtils.execute(object : PriorityRunnable(THREAD_NAME) {
            override fun execute() {
                try {
                    initXav(context)
                } catch (e: Throwable) {
                    synchronized(initLock) {
                        state = State.IDLE
                        initLock.notifyAll()
                    }
                    throw e
                }
                synchronized(initLock) {
                    state = State.INITIALIZED
                    initLock.notifyAll()
                }
                callback()
            }
        })
    }

    private fun initSync(context: Context) {
        CapaLog.logDebug(LOG_TAG, "start init video editor sync")
        initXav(context)
        state = State.INITIALIZED
    }

    companion object {
        @Volatile private var INSTANCE: VideoEditInitializer? = null
        @Synchronized
        fun getInstance(): VideoEditInitializer = INSTANCE ?: VideoEditInitializer().also { INSTANCE = it }
        private const val THREAD_NAME = "video_editor_initializer"
        private const val LOG_TAG = "InitVideoEditor"
    }
}
