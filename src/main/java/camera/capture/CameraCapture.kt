/*
 * Manages one camera device at a time: it opens the device with retries and a timeout, forwards
 * its frames and state changes, closes it, and switches to the camera with the opposite flip mode.
 * startCapture stores the id and capture size, then scheduleOpenCamera posts work to the camera
 * thread that calls the subclass's createCamera, whose result returns through
 * createCameraCallback. A switch closes the current camera, onCameraClosed reopens it with the
 * target id, and onCreateSuccess completes the switch. State shared by the main thread, the camera
 * thread and callers is guarded by cameraStateLock. init2 must run before startCapture.
 */
package camera.capture

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.filter.Logger
import com.lorvodex.android.avfoundation.camera.CameraException
import media.buffer.CameraFrame
import media.orientation.CameraDevice
import media.orientation.CameraEnumerator
import media.orientation.CameraId
import media.orientation.CameraIds
import media.orientation.CameraInfo
import media.orientation.CameraTexture
import media.orientation.FlipMode
import media.orientation.dispatch.CameraEventDispatcher

/**
 * CameraCapture handles creating a camera, tracking and switching
 */
abstract class CameraCapture(private val appContext: Context,
                             private val cameraEnumerator: CameraEnumerator) : CaptureEvents, CameraDevice.CameraListener {

    /**
     * Set by init2; startCapture throws IllegalStateException while it is false.
     */
    private var initialized = false
    /**
     * NoneCameraId means no camera is chosen: startCapture ignores it, and scheduleOpenCamera and
     * switchCamera both fail on it. It is set to the opened device's id on success and reset by
     * stopCapture.
     */
    private var currentCameraId: CameraId = CameraIds.NoneCameraId
    /**
     * Assigned only in init2, like cameraThreadHandler; reading either before init2 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraTexture: CameraTexture
    private lateinit var eventsHandler: CaptureEvents.EventsHandler
    /**
     * The device whose callbacks are honored; callbacks from any other device are logged and
     * dropped, except a close from closingCamera.
     */
    private var currentCamera: CameraDevice? = null
    /**
     * A camera that stopCapture handed off for closing, kept so its onCameraClosed is still
     * reported after currentCamera has been cleared.
     */
    private var closingCamera: CameraDevice? = null

    /**
     * Capture size and rate last passed to startCapture; every open, including the reopen during a
     * switch, reuses them.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var frameRate: Int = 30

    // switch camera
    private enum class SwitchState {
        IDLE,  // no switch requested
        PENDING,  // switch requested while the camera is still opening
        IN_PROGRESS // previous camera is being closed and switching to new camera in progress
    }

    // this cameraId will be filled to [currentCameraId] when switching
    class CameraSwitchRequest(
        val previousCameraId: CameraId,
        val targetCameraId: CameraId)

    private var switchState: SwitchState = SwitchState.IDLE
    /**
     * Holds the previous and target ids between closing the old camera and onCameraClosed
     * reopening with the target.
     */
    private var switchPendingCamera: CameraSwitchRequest? = null
    /**
     * Stored by switchCamera and reset to the no-op handler after a success or failure result has
     * been posted, so results outside a switch go nowhere.
     */
    private var switchEventsHandler: CaptureEvents.SwitchEventsHandler =
            NoOpSwitchEventsHandler

    private object NoOpSwitchEventsHandler : CaptureEvents.SwitchEventsHandler {
        override fun onSwitchSuccess(camera: CameraDevice) {
        }

        override fun onSwitchError(message: String) {
        }
    }

    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private lateinit var cameraThreadHandler: Handler

    private val cameraStateLock = Object()  // Used to make sure interactions with camera are serialized.

    /**
     * Posts the error to the main thread and runs then there right after the handler, so callers
     * can reset the handler only after the result has been delivered.
     */
    private fun reportCameraSwitchError(error: String,
                                        then: () -> Unit = {}) {
        mainThreadHandler.post {
            switchEventsHandler.onSwitchError(error)
            then()
        }
    }

    private fun reportCameraSwitchSuccess(camera: CameraDevice,
                                          then: () -> Unit = {}) {
        mainThreadHandler.post {
            switchEventsHandler.onSwitchSuccess(camera)
            then()
        }
    }

    /**
     * Throws IllegalStateException unless called on the looper thread of cameraThreadHandler,
     * which init2 takes from the texture.
     */
    private fun assertCameraThread() {
        check(Thread.currentThread().id == cameraThreadHandler.looper.thread.id) {
            "required called on camera thread"
        }
    }

    /**
     * Runs on the camera thread through requestCameraSwitch. It targets the opposite flip mode,
     * e.g. a Flipped current camera leads to the Unflipped id. Then it either defers (camera still
     * opening), rejects (busy or not running), or starts the close-then-reopen sequence. Id lookup
     * failures call the given handler directly on this thread, not through the main thread.
     */
    private fun switchCamera(switchEventsHandler: CaptureEvents.SwitchEventsHandler) {
        if (currentCameraId == CameraIds.NoneCameraId) {
            switchEventsHandler.onSwitchError("currentCameraId == NoneCameraId")
            return
        }
        val newFacing: FlipMode = if (cameraEnumerator.getCameraInfo(currentCameraId).getFlipMode() == FlipMode.Flipped) FlipMode.Unflipped else FlipMode.Flipped
        val newCameraId = cameraEnumerator.getCameraIdByFlip(newFacing)
        if (newCameraId == CameraIds.NoneCameraId) {
            switchEventsHandler.onSwitchError("No camera switch to $newFacing")
            return
        }

        synchronized(cameraStateLock) {
            // A busy error goes only to this caller's handler; the handler is then stored, so an
            // error about an idle camera is delivered to this caller's handler.
            if (switchState != SwitchState.IDLE) {
                mainThreadHandler.post { switchEventsHandler.onSwitchError("Camera switch already in progress") }
                return
            }
            this.switchEventsHandler = switchEventsHandler

            // Neither opening nor open means there is no camera to switch from; the error is
            // posted to the main thread.
            if (!cameraOpening && currentCamera == null) {
                reportCameraSwitchError("SwitchCamera: camera is not running")
                return
            }

            // onCreateSuccess sees PENDING once the camera is open and calls switchCamera again
            // with the stored handler.
            if (cameraOpening) {
                // switch requested while the camera is still opening
                switchState = SwitchState.PENDING
                return
            }

            switchState = SwitchState.IN_PROGRESS

            Logger.i(TAG, "Stopping previous camera($currentCameraId)")
            // onCameraClosed reads this back, makes targetCameraId current and reopens.
            switchPendingCamera = CameraSwitchRequest(currentCameraId,
                    newCameraId)
            currentCamera?.close()  // will call back to onCameraClosed()
        }
    }

    // Open a camera
    private val createCameraCallback = object : CameraDevice.CameraCreateCallback {
        override fun onCreateFailure(e: CameraException) {
            assertCameraThread()  // callback on camera thread
            // This attempt has ended, so its timeout is cancelled; a retry posts a fresh timeout
            // in scheduleOpenCamera.
            mainThreadHandler.removeCallbacks(openCameraTimeoutRunnable)

            synchronized(cameraStateLock) {
                // startCapture starts the count at 3, so failures leave 2, 1, then 0, and the
                // third failure is final; a switch sets 1, so its first failure is final.
                openAttemptsRemaining--
                if (openAttemptsRemaining <= 0) {
                    Logger.e(TAG, "Open camera failed", e)
                    cameraOpening = false
                    // Wakes stopCapture, which waits while cameraOpening is true.
                    cameraStateLock.notifyAll()
                    // A failed open during a switch ends the switch and informs the switch caller,
                    // in addition to the general camera error below.
                    if (switchState != SwitchState.IDLE) {
                        switchState = SwitchState.IDLE
                        switchPendingCamera = null
                        reportCameraSwitchError("switch camera failed: " + e.message) {
                            // reset the handler once the result is delivered
                            switchEventsHandler = NoOpSwitchEventsHandler
                        }
                    }
                    eventsHandler.onCameraError(e)
                } else {
                    Logger.w(TAG, "Opening camera failed, retrying", e)
                    // The retry runs on the camera thread 300 ms later and carries its own timeout
                    // of 10,300 ms.
                    scheduleOpenCamera(OPEN_CAMERA_DELAY_MS);
                }
            }
        }

        override fun onCreateSuccess(camera: CameraDevice) {
            assertCameraThread()

            Logger.i(TAG, "Create camera device success(${camera.cameraId})")
            mainThreadHandler.removeCallbacks(openCameraTimeoutRunnable)

            synchronized(cameraStateLock) {
                // The new device becomes current before the switch logic runs, so a PENDING switch
                // below closes this camera.
                cameraOpening = false
                currentCamera = camera
                currentCameraId = camera.cameraId
                cameraStateLock.notifyAll()
                if (switchState == SwitchState.IN_PROGRESS) {
                    // camera created
                    switchState = SwitchState.IDLE
                    switchPendingCamera = null
                    reportCameraSwitchSuccess(currentCamera!!) {
                        // reset the handler once the result is delivered
                        switchEventsHandler = NoOpSwitchEventsHandler
                    }
                }  else if (switchState == SwitchState.PENDING) {
                    // a switch was requested while opening; perform it now
                    switchState = SwitchState.IDLE
                    // State is back at IDLE and cameraOpening is false, so the nested call sets
                    // IN_PROGRESS and closes the camera that just opened; the lock is reentrant,
                    // so this does not block. onCameraOpened below still fires for that camera.
                    switchCamera(switchEventsHandler)
                }

                eventsHandler.onCameraOpened(currentCamera!!)
            }
        }
    }

    // What to do when opening the camera has timed out.
    private val openCameraTimeoutRunnable = Runnable {
        // Posted by scheduleOpenCamera and removed by either create callback; it only reports the
        // error and leaves cameraOpening and the attempt itself unchanged.
        eventsHandler.onCameraError(CameraException(10010, "Camera failed to start within timeout."))
    }

    // Remaining attempts to open the camera; failed attempts are retried after a delay.
    private var openAttemptsRemaining: Int = MAX_OPEN_CAMERA_ATTEMPTS
    /**
     * True from startCapture, or from a switch reopen, until a create callback ends the attempts;
     * stopCapture blocks on it, and startCapture and switchCamera check it.
     */
    private var cameraOpening: Boolean = false
    private fun scheduleOpenCamera(delayMs: Long) {
        // With a delay of 0, the timeout fires 10,000 ms after scheduling unless a create callback
        // removes it first.
        mainThreadHandler.postDelayed(openCameraTimeoutRunnable, OPEN_CAMERA_TIMEOUT_MS + delayMs)

        cameraThreadHandler.postDelayed(
                {
                    // Failures found here go through onCreateFailure, so they use up the same
                    // retry count as failures reported by createCamera.
                    if (currentCameraId == CameraIds.NoneCameraId) {
                        createCameraCallback.onCreateFailure(CameraException(10010, "currentCameraId == NoneCameraId"))
                        return@postDelayed
                    }
                    val metadata = try {
                        cameraEnumerator.getCameraInfo(currentCameraId)
                    } catch (e: Exception) {
                        createCameraCallback.onCreateFailure(CameraException(10010, "query Camera metadata failed"))
                        return@postDelayed
                    }
                    // The subclass reports the result through createCameraCallback, and later
                    // device events reach this object as the listener.
                    createCamera(createCameraCallback,
                            this@CameraCapture,
                            appContext,
                            cameraTexture,
                            currentCameraId,
                            metadata,
                            width,
                            height,
                            frameRate)
                },
                delayMs)
    }

    /**
     * Subclasses open cameraId here on the camera thread; both create callbacks assert that they
     * run on that thread.
     */
    abstract fun createCamera(createCameraCallback: CameraDevice.CameraCreateCallback,
                              eventsHandler: CameraDevice.CameraListener,
                              context: Context,
                              cameraTexture: CameraTexture,
                              cameraId: CameraId,
                              metadata: CameraInfo,
                              width: Int,
                              height: Int,
                              frameRate: Int): Unit

    override fun onCaptureStopped() {
        assertCameraThread()
        synchronized(cameraStateLock) {
            eventsHandler.let { handler ->
            // If we already have a camera, it will get callback with onCameraClosed()
            currentCamera?.let { return }
                // Reached only when no camera is current.
                handler.onCaptureStopped()
            }
        }
    }

    override fun init2(cameraTexture: CameraTexture, eventsHandler: CaptureEvents.EventsHandler) {
        synchronized(cameraStateLock) {
            initialized = true
            this.cameraTexture = cameraTexture
            // Camera work is posted to, and callbacks are checked against, the thread of the
            // texture's handler.
            this.cameraThreadHandler = cameraTexture.handler
            this.eventsHandler = CameraEventDispatcher(mainThreadHandler, eventsHandler) }
    }

    override fun onCameraError(camera: CameraDevice, e: CameraException) {
        assertCameraThread()
        synchronized(cameraStateLock) {
            // The identity check filters late callbacks from a camera that has already been closed
            // or replaced.
            if (camera != currentCamera) {
                Logger.w(TAG, "onCameraError from another device")
                return
            } // Else: We've got error with current camera, handle it
            eventsHandler.onCameraError(e)
            stopCapture()  // Stop preview, release camera etc...
        }
    }
    override fun onCameraClosed(camera: CameraDevice) {
        assertCameraThread()
        synchronized(cameraStateLock) {
            if (camera != currentCamera) {
                // A camera closed by stopCapture is no longer current, but its close is still
                // reported once, and the marker is cleared.
                if (camera == closingCamera) {
                    closingCamera = null
                    eventsHandler.onCameraClosed(camera.cameraId)
                    return
                }
                Logger.w(TAG, "onCameraClosed from another device")
                return
            }
            // Else: the current camera was closed
            eventsHandler.onCameraClosed(camera.cameraId)
            synchronized(cameraStateLock) {
                // Only during a switch does the close lead to a reopen, using the target id and a
                // single attempt.
                if (switchState == SwitchState.IN_PROGRESS) {
                    switchPendingCamera?.let {
                        Logger.i(TAG, "SwitchCamera, previous camera closed, prepare opening ${it.targetCameraId}")
                        currentCamera = null
                        currentCameraId = it.targetCameraId

                        cameraOpening = true
                        // A switch gets one attempt, so a failed reopen ends the switch at once
                        // instead of retrying.
                        openAttemptsRemaining = 1
                        scheduleOpenCamera(0)
                    }
                }
            }
        }
    }
    override fun onCameraDisconnected(camera: CameraDevice) {
        assertCameraThread()
        synchronized(cameraStateLock) {
            if (camera != currentCamera) {
                Logger.w(TAG, "onCameraDisconnected from another device")
                return
            } else {
            // Else: We've got error with current camera, handle it
            eventsHandler.onCameraDisconnected()
            stopCapture()  // Stop preview, release camera etc...
            }
        }
    }

    override fun dispose() {
        Logger.i(TAG, "disposing")
        // Disposal only calls stopCapture, so it waits if an open is pending.
        stopCapture()
    }

    override fun requestCameraSwitch(switchEventsHandler: CaptureEvents.SwitchEventsHandler) {
        Logger.i(TAG, "Switching camera")
        // Moves to the camera thread so that switchCamera runs on the same thread as the device
        // callbacks.
        cameraThreadHandler.post {
            switchCamera(switchEventsHandler)
        }
    }

    override fun onFrameCaptured(camera: CameraDevice, frame: CameraFrame) {
        assertCameraThread()
        synchronized(cameraStateLock) {
            // Frames from any device other than the current one are dropped, e.g. frames still
            // arriving from a camera being closed.
            if (camera != currentCamera) {
                Logger.w(TAG, "onFrameCaptured from another device")
            } else {
                eventsHandler.onFrameCaptured(frame)
            }
        }
    }

    override fun stopCapture() {
        Logger.i(TAG, "Stop capture")
        synchronized(cameraStateLock) {
            // wait releases cameraStateLock so that a create callback can clear cameraOpening and
            // call notifyAll. The loop rechecks after every wake-up, including an interrupt, and
            // restores the interrupt flag.
            while (cameraOpening) {
                try {
                    cameraStateLock.wait()
                } catch (e: InterruptedException) {
                    Logger.w(TAG, "Stop capture interrupted!")
                    Thread.currentThread().interrupt()
                }
            }
            currentCamera?.let {
                Logger.i(TAG, "Stopping camera")
                closingCamera = it
                // Closing happens on the camera thread. currentCamera is cleared at once, so the
                // camera's later callbacks are matched through closingCamera or dropped.
                cameraThreadHandler.post(CloseRunnable(it))
                currentCamera = null
                currentCameraId = CameraIds.NoneCameraId
            } ?: Logger.i(TAG, "Stop capture: no camera to close")
        }
    }

    override fun startCapture(cameraId: CameraId, width: Int, height: Int, framerate: Int) {
        if (!initialized) throw IllegalStateException("Call init() before start capture")
        if (cameraId == CameraIds.NoneCameraId) {
            return
        }
        // A start while a camera is opening or open is ignored, so a new id or size takes effect
        // only after stopCapture.
        if (!cameraOpening && currentCamera == null) {
            synchronized(cameraStateLock) {
                this.currentCameraId = cameraId
                this.width = width
                this.height = height
                this.frameRate = framerate

                cameraOpening = true
                openAttemptsRemaining = MAX_OPEN_CAMERA_ATTEMPTS
                scheduleOpenCamera(0)
            }
        }
    }

    /**
     * Limits for opening: 3 attempts from startCapture, 300 ms between retries, and a 10,000 ms
     * timeout added to each attempt's delay.
     */
    companion object {
        private val TAG = "CameraCapture"
        private val MAX_OPEN_CAMERA_ATTEMPTS = 3
        private val OPEN_CAMERA_DELAY_MS: Long = 300
        private val OPEN_CAMERA_TIMEOUT_MS = 10_000
    }
}
