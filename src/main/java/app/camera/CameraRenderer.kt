/*
 * Renders camera frames. Each NV21 frame latches the newest camera image and copies it to a
 * texture. Both the raw bytes and that texture go to a DelegateRenderer. The renderer then
 * prepares the drawer, sets the GL viewport and frees the delegate's output texture. A picture
 * request made through takePicture is served on the next processed frame, where that output
 * texture is read back into a Bitmap and delivered on the main thread. takePictureLock guards the
 * pending callback and busy flag that these threads share.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.EGLContext
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import app.kit.media.camera.CameraController.PictureCallback
import app.kit.media.camera.CameraController.RenderMode
import media.orientation.CameraDevice
import media.orientation.CameraTexture
import media.orientation.FlipMode
import app.kit.media.camera.device.toDegrees
import app.kit.media.camera.render.GlRenderView.FrameRenderer
import app.filter.Logger
import app.kit.media.camera.util.gl.GlDrawer
import media.buffer.CameraFrame
import media.buffer.NV21Buffer
import java.nio.ByteBuffer

internal class CameraRenderer(
        private val cameraTexture: CameraTexture,
        private val delegateRenderer: DelegateRenderer)
    : FrameRenderer {

    /**
     * False until the first frame sizes and prepares the drawer; release() clears it so the next
     * frame repeats that setup.
     */
    private var initialized = false

    /**
     * Pending picture request, written only under takePictureLock.
     */
    private var takePictureCallback: PictureCallback? = null

    /**
     * Blocks further takePicture() calls until the current request is delivered or released.
     */
    private var isTakingPicture = false

    private val mainHandler = Handler(Looper.getMainLooper())

    private val glDrawer = GlDrawer()

    private val takePictureLock = Any()

    /**
     * Its ordinal, not the enum itself, is passed to GlDrawer.prepare, so the declaration order of
     * RenderMode matters.
     */
    var renderMode: RenderMode = RenderMode.RENDER_MODE_FIT

    private fun captureBitmap(textureId: Int, frameWidth: Int, frameHeight: Int) {
        // Four bytes per pixel for ARGB_8888, so a 1280x1024 frame needs 5,242,880 bytes.
        val bitmapBuffer = ByteBuffer.allocate(frameWidth * frameHeight * 4)
        glDrawer.readPixels(textureId, bitmapBuffer)
        val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(bitmapBuffer)
        // If release() runs before this posted task, the callback is already null and no bitmap is
        // delivered.
        mainHandler.post {
            takePictureCallback?.onPictureTaken(bitmap)
            // The flag clears only after delivery, so takePicture() calls made in between are
            // rejected.
            synchronized(takePictureLock) {
                isTakingPicture = false
                takePictureCallback = null
            }
        }
    }

    private fun processFrame(buffer: NV21Buffer, originWidth: Int, originHeight: Int,
                             frameWidth: Int, frameHeight: Int, viewportX: Int, viewportY: Int,
                             viewportWidth: Int, viewportHeight: Int, eglContext: EGLContext) {
        // The whole frame is skipped when the latest camera image can't be latched.
        if (!updateTexture()) {
            return
        }
        val inputTex = glDrawer.drawToTexture(cameraTexture.textureId, null)
        // The texture the delegate returns is freed by this class at the end of the frame.
        val textureId = delegateRenderer.processBuffer(buffer.data(), inputTex,
                originWidth, originHeight,
                frameWidth, frameHeight,
                viewportX, viewportY,
                viewportWidth, viewportHeight, eglContext)
        // The capture reads the delegate's output before that texture is released below.
        synchronized(takePictureLock) {
            if (takePictureCallback != null) {
                captureBitmap(textureId, frameWidth, frameHeight)
            }
        }
        // Uses the derived frame size, while the first-frame setup in renderFrame uses the
        // camera's original size.
        glDrawer.prepare(viewportWidth, viewportHeight,
                frameWidth, frameHeight, renderMode.ordinal)
        // 绘制到屏幕上，需要设置 viewport
        GLES20.glViewport(viewportX, viewportY, viewportWidth, viewportHeight)
        glDrawer.releaseTexture(textureId)
    }

    private fun updateTexture(): Boolean {
        return try {
            // updateTexImage latches the newest camera image into the external texture; a
            // RuntimeException is logged and reported as false.
            cameraTexture.surfaceTexture.updateTexImage()
            true
        } catch (e: RuntimeException) {
            Logger.error(TAG, "unexpected error when updateTexImage()", e)
            false
        }
    }

    override fun initialize(rendererThreadHandler: Handler, viewportWidth: Int, viewportHeight: Int) {
        delegateRenderer.initialize(rendererThreadHandler, viewportWidth, viewportHeight)
    }

    override fun renderFrame(frame: CameraFrame, drawerMatrix: Matrix, viewportX: Int, viewportY: Int,
                             viewportWidth: Int, viewportHeight: Int) {
        val originWidth = frame.width
        val originHeight = frame.height
        val frameWidth = originWidth
        // The height comes from dividing the width by the delegate's scale factor: a width of 1280
        // with a factor of 1.25 gives 1024.
        val frameHeight = (originWidth / delegateRenderer.getScaleFactor()).toInt()
        if (!initialized) {
            glDrawer.setTextureSize(frameWidth, frameHeight)
            glDrawer.prepare(viewportWidth, viewportHeight,
                    originWidth, originHeight, renderMode.ordinal)
            initialized = true
        }
        val buffer = frame.buffer
        // Only NV21 byte buffers reach the delegate; other buffer types drop the frame with a
        // warning.
        if (buffer !is NV21Buffer) {
            Logger.warn(TAG, "ERROR: TextureBuffer is not supported yet, ignoring")
            return
        }
        processFrame(buffer, originWidth, originHeight, frameWidth, frameHeight,
                viewportX, viewportY, viewportWidth, viewportHeight, frame.eglContext)
    }

    fun configure(device: CameraDevice) {
        with (device.cameraInfo) {
            // Passes the camera orientation in degrees, plus true only when the camera is
            // unflipped.
            glDrawer.setRotation(orientation.toDegrees(), flipMode == FlipMode.Unflipped)
        }
    }

    /**
     * 同一时间只允许一个待处理的拍照请求
     */
    fun takePicture(callback: PictureCallback) {
        // A second request while one is pending is dropped with a warning, not queued.
        synchronized(takePictureLock) {
            if (!isTakingPicture) {
                takePictureCallback = callback
                isTakingPicture = true
            } else {
                Logger.warn(TAG, "Can't take picture,since there's a pending take picture event")
            }
        }
    }

    override fun release() {
        // Clearing the callback here also resets isTakingPicture.
        synchronized(takePictureLock) {
            takePictureCallback = null
            isTakingPicture = false
        }
        // Forces the next renderFrame to size and prepare the drawer again.
        initialized = false
        glDrawer.release()
        delegateRenderer.release()
    }

    companion object {
        private const val TAG = "CameraRenderer"
    }

    /**
     * The processing stage: initialize and release follow CameraRenderer's own lifecycle, and
     * processBuffer runs once per NV21 frame and returns the texture to present.
     */
    interface DelegateRenderer {
        fun initialize(rendererThreadHandler: Handler, viewportWidth: Int, viewportHeight: Int)

        /**
         * 获取渲染的纹理的比例
         */
        fun getScaleFactor(): Float

        fun processBuffer(buffer: ByteArray, inputTexture: Int, originWidth: Int, originHeight: Int,
                          frameWidth: Int, frameHeight: Int,
                          viewportX: Int, viewportY: Int, viewportWidth: Int, viewportHeight: Int,
                          eglContext: EGLContext): Int

        fun release()
    }

}
