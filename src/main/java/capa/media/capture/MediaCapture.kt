/*
 * Captures still images and video from GL texture frames and camera photos, and reports the
 * results through callbacks posted to the main looper. Frames arrive through onTextureFrame or
 * onTextureFrameWithOrientation and go to renderFrame. Once startRecording has stored an output
 * file, renderFrame drives a small off/on/resumed state machine under recordingLock that starts,
 * feeds and stops the VideoEncoder. stopRecording clears the recording flag and stops the encoder.
 * When onVideoRecordingCompleted is called, it hands the file to the caller and clears the output
 * file and callback, which lets another recording start. Pictures and screenshots are one-shot
 * requests: a setter arms a callback and a flag, and a later captureImage call turns the texture
 * into a bitmap and disarms the request on the main thread.
 */
package capa.media.capture

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.os.Handler
import android.os.Looper
import app.capa.commons.core.permission.PermissionUtils
import app.capa.commons2.CapaLog
import app.capa.init.video.encoder.VideoEncoder
import app.capa.init.video.encoder.config.EncoderConfig
import media.buffer.ratio.AspectRatio
import media.orientation.CameraDevice
import media.orientation.FlipMode
import renderkit.scale.ScaleConfig
import renderkit.util.BitmapConverter
import java.io.File

/**
 * A simple image and video capturer.
 */
class MediaCapture(private val context: Context,
                   private var aspectRatio: AspectRatio = AspectRatio.SIXTEEN_NINE,
                   useOpenGL3: Boolean) : MediaCapturer, FrameListener {
    private var takePictureCallback: MediaCapturer.PictureCallback? = null
    /**
     * True while a picture request is armed; setPictureCallback sets it and
     * captureScreenshotBitmap clears it, both under takePhotoLock, and captureImage checks it
     * together with takePictureCallback.
     */
    private var recordingEnabled = false
    private val takePhotoLock = Any()
    private val recordingLock = Any()
    /**
     * Set by startRecording and cleared by stopRecording; updateRecording reads it on every frame
     * to choose between feeding and stopping the encoder. It is volatile so the unlocked reads in
     * stopRecording and isRecording see writes made on other threads.
     */
    @Volatile private var isTakingPhoto = false
    /**
     * Holds RECORDING_OFF, RECORDING_ON or RECORDING_RESUMED and is changed only under
     * recordingLock; any other value makes updateRecording and stopEncoder throw.
     */
    private var recordingStatus = 0
    private var videoOutputFile: File? = null
    private var videoRecordingCallback: MediaCapturer.RecordingCallback? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The init block registers this object as the encoder's frame listener.
     */
    private var videoEncoder = VideoEncoder(context, useOpenGL3)
    private var currentCamera: CameraDevice? = null
    private var recordAudio = true
    private var isTakingScreenShot = false
    private var takeScreenShotCallback: MediaCapturer.ScreenshotCallback? = null
    private val takeScreenShotLock = Any()

    private val shutterCallback = object : CameraDevice.ShutterCallback {
        override fun onShutter() {
        }
    }

    init {
        videoEncoder.setFrameListener(this)
    }

    fun setCamera(camera: CameraDevice) {
        currentCamera = camera
    }

    /**
     * Uses the EGL context current on the calling thread, so it has to run on the rendering thread
     * that calls renderFrame, which has already checked that videoOutputFile is non-null. Every
     * aspect-ratio branch yields 720 by 1280, so the bit rate argument is 720*1280*30/4 =
     * 6,912,000.
     */
    private fun createEncoder(): EncoderConfig {
        val encoderConfig = EncoderConfig(videoOutputFile!!.toString(), EGL14.eglGetCurrentContext())
        val width: Int
        val height: Int
        if (aspectRatio == AspectRatio.SIXTEEN_NINE) {
            width = WIDTH_720
            height = HEIGHT_1280
        } else if (aspectRatio == AspectRatio.NINE_SIXTEEN) {
            width = WIDTH_720
            height = HEIGHT_1280
        } else {
            height = HEIGHT_1280
            width = WIDTH_720
        }
        val videoConfig = EncoderConfig.VideoConfig(H264, width * height * DEFAULT_FRAME_RATE / 4, DEFAULT_FRAME_RATE,
            DEFAULT_FRAME_INTERVAL, width, height)
        encoderConfig.setVideoConfig(videoConfig)
        CapaLog.logDebug(TAG, "Encoder config: [$width, $height]")
        // Audio is added only when recordAudio is set and RECORD_AUDIO is granted; otherwise the
        // encoder is configured for video alone.
        if (recordAudio) {
            if (PermissionUtils.checker.check(context, Manifest.permission.RECORD_AUDIO)) {
                encoderConfig.setAudioConfig(EncoderConfig.AudioConfig("audio/mp4a-latm", 64000, 44100))
            }
        }
        return encoderConfig
    }

    fun onTextureFrame(textureId: Int, surfaceTexture: SurfaceTexture) {
        renderFrame(textureId, surfaceTexture)
    }

    private fun renderFrame(textureId: Int, surfaceTexture: SurfaceTexture) {
        // Recording is armed only after startRecording sets the output file; until then frames are
        // dropped without taking recordingLock.
        if (videoOutputFile == null) return

        // The lock keeps this frame's state transition from interleaving with the encoder stop in
        // stopRecording.
        synchronized(recordingLock) { updateRecording(textureId, surfaceTexture) }
    }

    /**
     * Advances one step per frame. The first frame after startRecording only starts the encoder
     * and is not itself encoded. Later frames render the texture and pass the SurfaceTexture. A
     * resumed state rebinds the encoder to the current EGL context before returning to ON.
     */
    private fun updateRecording(textureId: Int, surfaceTexture: SurfaceTexture) {
        if (isTakingPhoto) {
            when (recordingStatus) {
                RECORDING_OFF -> {
                    // get the configuration and start encoder
                    val engineScaleConfig = ScaleConfig()
                    videoEncoder.setScaleConfig(engineScaleConfig)
                    videoEncoder.start(createEncoder())
                    recordingStatus = RECORDING_ON
                }
                RECORDING_ON -> {
                    videoEncoder.renderTexture(textureId)
                    videoEncoder.updateTexture(surfaceTexture)
                }
                RECORDING_RESUMED -> {
                    videoEncoder.resume(EGL14.eglGetCurrentContext())
                    recordingStatus = RECORDING_ON
                }
                else -> throw RuntimeException("unknown status $recordingStatus")
            }
        } else {
            // Reached when recording has been stopped but videoOutputFile is still set;
            // stopEncoder does nothing if the state is already off.
            stopEncoder()
        }
    }

    private fun stopEncoder() {
        when (recordingStatus) {
            RECORDING_ON, RECORDING_RESUMED -> {
                videoEncoder.stop()
                recordingStatus = RECORDING_OFF
            }
            RECORDING_OFF -> {
                // ignore this
            }
            else -> throw RuntimeException("unknown status $recordingStatus")
        }
    }

    fun capturePicture(textureId: Int, imageWidth: Int, imageHeight: Int, humanActionOrientation: Int) {
        captureImage(textureId, imageWidth, imageHeight, humanActionOrientation)
    }

    /**
     * Posting at the front of the queue makes the start callback run ahead of main-thread work
     * that is already pending.
     */
    override fun notifyRecordingStarted() {
        mainHandler.postAtFrontOfQueue { videoRecordingCallback?.onRecordingStarted() }
    }

    override fun setPictureCallback(callback: MediaCapturer.PictureCallback) {
        synchronized(takePhotoLock) {
            takePictureCallback = callback
            recordingEnabled = true
        }
    }

    fun onTextureFrameWithOrientation(textureId: Int, imageWidth: Int, imageHeight: Int, surfaceTexture: SurfaceTexture, humanActionOrientation: Int) {
        renderFrame(textureId, surfaceTexture)
    }

    /**
     * Delivers the decoded photo with orientation 0 and flip flag false, then drops the callback
     * so it fires only once; onError leaves the callback in place.
     */
    private fun takePictureWithoutShutter() {
        if (currentCamera != null) {
            currentCamera?.takePhoto(null, object : CameraDevice.PhotoCallback {
                override fun onPhotoTaken(photo: CameraDevice.Photo) {
                    val srcBitmap = BitmapFactory.decodeByteArray(photo.data, 0, photo.data.size)
                    takePictureCallback?.onPictureTaken(srcBitmap, 0, false)
                    takePictureCallback = null
                }

                override fun onError(e: Exception) {
                    takePictureCallback?.onError(e)
                }
            })
        }
    }

    /**
     * Refused while an earlier recording has not been completed, that is, until
     * onVideoRecordingCompleted clears the file and callback. Setting isTakingPhoto arms
     * renderFrame, and the encoder starts on the next frame.
     */
    override fun startRecording(outputFile: File, callback: MediaCapturer.RecordingCallback?) {
        if (videoRecordingCallback != null || videoOutputFile != null) return

        CapaLog.logDebug(TAG, "Start recording...")
        videoOutputFile = outputFile
        videoRecordingCallback = callback
        isTakingPhoto = true
    }

    override fun stopRecording() {
        CapaLog.logDebug(TAG, "Stop recording...")
        // The unlocked check skips the lock when nothing is recording, and the second check inside
        // the lock stops two concurrent callers from both stopping the encoder.
        if (isTakingPhoto) {
            synchronized(recordingLock) {
                if (isTakingPhoto) {
                    isTakingPhoto = false
                    stopEncoder()
                }
            }
        }
    }

    override fun isRecording(): Boolean {
        return isTakingPhoto
    }

    /**
     * Both fields are cleared on the main thread after the callback runs, so startRecording keeps
     * refusing until this posted block has executed.
     */
    override fun onVideoRecordingCompleted() {
        CapaLog.logDebug(TAG, "Video recording completed")
        val outputFile = videoOutputFile ?: return

        mainHandler.postAtFrontOfQueue {
            videoRecordingCallback?.onRecordingCompleted(outputFile)
            videoOutputFile = null
            videoRecordingCallback = null
        }
    }

    /**
     * A pending screenshot takes priority over a pending picture, and with neither armed the call
     * does nothing.
     */
    fun captureImage(textureId: Int, imageWidth: Int, imageHeight: Int, humanActionOrientation: Int) {
        if (isTakingScreenShot && takeScreenShotCallback != null) {
            takeScreenShot(textureId, imageWidth, imageHeight)
        } else if (recordingEnabled && takePictureCallback != null) {
            CapaLog.logDebug(TAG, "Start taking picture")
            try {
                takePictureWithOrientation(humanActionOrientation, textureId, imageWidth, imageHeight)
            } catch (runtimeException: RuntimeException) {
                mainHandler.post { takePictureCallback?.onError(runtimeException) }
            }
        }
    }

    override fun setScreenshotCallback(callback: MediaCapturer.ScreenshotCallback) {
        synchronized(takeScreenShotLock) {
            takeScreenShotCallback = callback
            isTakingScreenShot = true
        }
    }

    /**
     * The request is disarmed only when a bitmap was produced, so a null result leaves it armed
     * for the next captureImage call. Conversion errors are logged and never reach the screenshot
     * callback.
     */
    private fun takeScreenShot(textureId: Int, imageWidth: Int, imageHeight: Int) {
        try {
            val bitmap = BitmapConverter.textureToBitmap(null, textureId, imageWidth, imageHeight)
            mainHandler.post {
                if (bitmap != null) {
                    takeScreenShotCallback?.onScreenshot(bitmap)
                    synchronized(takeScreenShotLock) {
                        isTakingScreenShot = false
                        takeScreenShotCallback = null
                    }
                }
            }
        } catch (e: RuntimeException) {
            CapaLog.logDebug(TAG, "Take screenShot error. Msg: $e")
        }
    }

    private fun takePictureWithOrientation(orientation: Int, textureId: Int, imageWidth: Int, imageHeight: Int) {
        captureScreenshotBitmap(textureId, imageWidth, imageHeight)
    }

    /**
     * A null bitmap leaves the picture request armed for the next call. Conversion errors are
     * reported through onError on the main thread, so in practice they do not reach the catch in
     * captureImage.
     */
    private fun captureScreenshotBitmap(textureId: Int, imageWidth: Int, imageHeight: Int) {
        try {
            val bitmap = BitmapConverter.textureToBitmap(null, textureId, imageWidth, imageHeight)
            if (bitmap != null) mainHandler.post {
                takePictureCallback?.onPictureTaken(bitmap, 0, false)
                synchronized(takePhotoLock) {
                    recordingEnabled = false
                    takePictureCallback = null
                }
            }
        } catch (runtimeException: RuntimeException) {
            mainHandler.post { takePictureCallback?.onError(runtimeException) }
        }
    }

    /**
     * Unlike takePictureWithoutShutter, this passes the shutter callback and reports the given
     * orientation. Its flag is true when the current camera's flip mode is Unflipped.
     */
    private fun takePhoto(orientation: Int) {
        currentCamera?.takePhoto(shutterCallback, object : CameraDevice.PhotoCallback {
            override fun onPhotoTaken(photo: CameraDevice.Photo) {
                val srcBitmap = BitmapFactory.decodeByteArray(photo.data, 0, photo.data.size)
                takePictureCallback?.onPictureTaken(
                    srcBitmap, orientation, currentCamera?.cameraInfo?.flipMode == FlipMode.Unflipped)
                takePictureCallback = null
            }

            override fun onError(e: Exception) {
                takePictureCallback?.onError(e)
            }
        })
    }

    fun setRecordAudio(record: Boolean) {
        recordAudio = record
    }

    /**
     * Releases the encoder and drops the camera reference; recording and capture flags are left as
     * they are.
     */
    fun release() {
        videoEncoder.release()
        currentCamera = null
    }

    /**
     * Takes effect the next time createEncoder runs, which happens when a recording starts.
     */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
    }

    /**
     * The RECORDING_ values are the states stored in recordingStatus, and H264 holds the MIME type
     * for AVC video.
     */
    companion object Constants {
        private const val TAG = "MediaCapture"
        private const val HEIGHT_1280 = 1280
        private const val RECORDING_OFF = 0
        private const val RECORDING_ON = 1
        private const val RECORDING_RESUMED = 2
        private const val H264 = "video/avc"
        private const val DEFAULT_FRAME_RATE = 30
        private const val DEFAULT_FRAME_INTERVAL = 1
        private const val WIDTH_720 = 720
    }
}
