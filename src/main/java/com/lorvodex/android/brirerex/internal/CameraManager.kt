/*
 * Drives a single camera preview and recording through a shared editing engine and publishes each
 * resulting state on one observable stream. Lifecycle events start and stop capture and register
 * this object for engine callbacks. Those callbacks move the state through Starting, Controller,
 * the PrepareRecording variants, Stopping, ThreadDump and Error. Public calls such as switchCamera
 * and startRecording only ask the engine to act. The state and facing that callers observe change
 * when the matching callback arrives.
 */
package com.lorvodex.android.brirerex.internal

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.brirerex.camera.CameraState
import app.brirerex.camera.Component
import app.brirerex.camera.Controller
import app.brirerex.camera.Error
import app.brirerex.camera.MediaLogger
import app.brirerex.camera.PrepareRecording
import app.brirerex.camera.Starting
import app.brirerex.camera.Stopping
import app.brirerex.camera.ThreadDump
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.XavSurfaceView
import com.lorvodex.library.videoedit.callback.IXavCaptureListener
import com.lorvodex.library.videoedit.camera.XavCaptureSession
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * Camera State & Op
 */

class CameraManager : LifecycleObserver, IXavCaptureListener {
    /**
     * Set by startCapture; stopCapture calls the engine only once this is non-null.
     */
    private var captureSession: XavCaptureSession? = null
    private val editWrapper = XavEditWrapper.getInstance()
    /**
     * Guards each write of state together with its emission, so subscribers receive states in the
     * order the field was written.
     */
    private val stateLock = Any()
    private var state: CameraState = ThreadDump
    /**
     * Hot stream with no replay: a subscriber receives only states published after it subscribes,
     * and each onNext runs on the caller's thread while stateLock is held.
     */
    private val cameraStateEvent = PublishSubject.create<CameraState>()

    private var currentFacing: Component = Component.back

    /**
     * Empty until startRecording stores a path, and cleared again once the finished state has been
     * emitted.
     */
    private var recordingFile = ""

    /**
     * Publishes Stopping first, then stops any recording before the capture itself; if no session
     * was ever created, only the state changes.
     */
    private fun stopCapture() {
        updateState(Stopping);
        if (captureSession != null) {
            editWrapper.stopRecording()
            editWrapper.stopCapture()
        }
    }

    private fun updateState(newState: CameraState) {
        synchronized(stateLock) {
            state = newState
            cameraStateEvent.onNext(newState)
        }
    }

    /**
     * Publishes Starting before creating a session; the Controller state comes later from
     * notifyCapturePreviewStarted.
     */
    private fun startCapture(newComp: Component) {
        updateState(Starting)
        captureSession = XavCaptureSession.create()
        captureSession?.let {
            editWrapper.startCapturePreview(newComp.cameraIndex(), 0, 1, it)
        }
    }

    /**
     * Ignored unless the last published state is a PrepareRecording, so it does nothing before the
     * recording-started callback has arrived.
     */
    fun stopRecording() {
        if (state !is PrepareRecording) return
        editWrapper.stopRecording()
    }

    /**
     * The new side comes from currentFacing, which changes only when a preview starts, so two
     * calls made before that callback both target the same camera.
     */
    fun switchCamera() {
        stopCapture()
        val comp = if (currentFacing == Component.back) Component.front else Component.back
        startCapture(comp)
    }

    fun setFlashMode(mode: Int) {
        MediaLogger.log("Camera", "change flash mode: $mode")
        editWrapper.setFlashMode(mode)
    }

    /**
     * Registers for engine callbacks and resets the published state to ThreadDump.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        editWrapper.setCaptureListener(this)
        updateState(ThreadDump)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        editWrapper.setCaptureListener(null)
        editWrapper.stopEngine()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        stopCapture()
    }


    /**
     * Always starts the back camera, so a front camera chosen through switchCamera is not restored
     * after a pause and resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        startCapture(Component.back)
    }

    override fun notifyCaptureError(cameraIndex: Int, errorCode: Int) {
        updateState(Error)
    }

    override fun notifyCaptureAutoFocusComplete(cameraIndex: Int, complete: Boolean) {

    }

    override fun notifyCaptureTakePictureFinished(cameraIndex: Int, filePath: String?) {

    }

    override fun notifyCaptureTakePictureFinishedForBitmap(cameraIndex: Int, bmp: Bitmap?) {
    }

    /**
     * Index 1 maps to front and any other index to back; this callback is the only place
     * currentFacing changes.
     */
    override fun notifyCapturePreviewStarted(cameraIndex: Int) {
        val next = if (cameraIndex == 1) Component.front else Component.back
        currentFacing = next
        updateState(Controller(next))
    }

    override fun notifyCaptureRecordingDuration(cameraIndex: Int, duration: Long) {
        updateState(PrepareRecording.recordTick(duration))
    }

    override fun notifyCaptureRecordingError(cameraIndex: Int) {
        updateState(PrepareRecording.RecordingError)
    }

    /**
     * Emits the finished state with the stored path before clearing it, then returns to Controller
     * for the camera that recorded.
     */
    override fun notifyCaptureRecordingFinished(cameraIndex: Int) {
        updateState(PrepareRecording.finish(recordingFile))
        recordingFile = ""
        updateState(
            Controller(
                if (cameraIndex == 1) Component.front else Component.back
            )
        )
    }

    override fun notifyCaptureRecordingStarted(cameraIndex: Int) {
        updateState(PrepareRecording.start)
    }

    override fun notifyCaptureStopped(cameraIndex: Int) {
        updateState(ThreadDump)
    }

    fun attachView(surfaceView: XavSurfaceView) {
        editWrapper.attachSurfaceView(surfaceView)
    }

    fun detachView(surfaceView: XavSurfaceView) {
        editWrapper.detachSurfaceView(surfaceView)
    }

    val cameraEventChanged: Observable<CameraState>
        get() = cameraStateEvent

    fun getCurrentFacing(): Component = currentFacing

    /**
     * Stores the path before starting the recording so notifyCaptureRecordingFinished can report
     * it.
     */
    fun startRecording(file: File) {
        recordingFile = file.toString()
        editWrapper.startRecording(file.toString(), 2)
    }
}
