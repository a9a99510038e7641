/*
 * Turns bitmaps into raw RGBA arrays of 4 bytes per pixel, and reads a GL texture back into a
 * bitmap through a temporary framebuffer. textureToBitmap issues GL calls directly, so it needs a
 * current GL context on the calling thread.
 */
package renderkit.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Build
import java.nio.ByteBuffer
import java.nio.ByteOrder

object BitmapConverter {
    private const val TAG = "ResConverter"

    fun toRgbaBytes(bitmap: Bitmap): ByteArray? {
        return try {
            // RGBA_F16 stores 8 bytes per pixel, so it is redrawn as ARGB_8888 to match the 4-byte
            // sizing below.
            val input = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config == Bitmap.Config.RGBA_F16) {
                copyWithConfig(bitmap, Bitmap.Config.ARGB_8888)
            } else {
                bitmap
            }
            // A 100x50 bitmap gives 20000 bytes. Any throw from allocation or copying yields null.
            val totalBytes = input.width * input.height * 4
            val buffer = ByteBuffer.allocate(totalBytes)
            buffer.rewind()
            input.copyPixelsToBuffer(buffer)
            buffer.array()
        } catch (e: Throwable) {
            null
        }
    }

    fun copyWithConfig(bitmap: Bitmap, config: Bitmap.Config): Bitmap {
        val convertedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, config)
        val canvas = Canvas(convertedBitmap)
        val paint = Paint().apply {
            color = Color.BLACK
        }
        // The paint's full alpha leaves source pixels unfaded while the canvas converts them to
        // the new config.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return convertedBitmap
    }

    fun textureToBitmap(
        outputBitmap: Bitmap? = null,
        textureId: Int,
        frameWidth: Int,
        frameHeight: Int
    ): Bitmap? {
        val fbids = IntArray(1)
        GLES20.glGenFramebuffers(1, fbids, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbids[0])
        // Attaching mip level 0 as the colour attachment makes glReadPixels read from this
        // texture.
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            textureId,
            0
        )

        // A 1280x720 frame needs 3686400 bytes. Rows arrive bottom row first, as GL orders them,
        // and are copied unchanged.
        val readBuffer: ByteBuffer =
            ByteBuffer.allocateDirect(frameWidth * frameHeight * 4)
        readBuffer.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(
            0,
            0,
            frameWidth,
            frameHeight,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            readBuffer
        )

        val code = EGL14.eglGetError()
        Logger.error(TAG, "textureToBitmap egl code:$code  frameWidth:$frameWidth  frameHeight:$frameHeight")

        readBuffer.rewind()
        var glBitmap: Bitmap? = null

        try {
            // A given outputBitmap is reused and must be mutable and match the frame size. The two
            // caught exceptions return null.
            glBitmap = outputBitmap ?: Bitmap.createBitmap(
                frameWidth,
                frameHeight,
                Bitmap.Config.ARGB_8888
            )
            glBitmap?.copyPixelsFromBuffer(readBuffer)
        } catch (ex: IllegalArgumentException) {
            Logger.error(TAG, "textureToBitmap IllegalArgumentException ex:$code")
            return null
        } catch (ex: IllegalStateException) {
            Logger.error(TAG, "textureToBitmap IllegalStateException ex:$code")
            return null
        } finally {
            // Runs on every path, including the early returns, so the default framebuffer is
            // rebound and the temporary one is freed.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glDeleteFramebuffers(1, fbids, 0)
        }
        return glBitmap
    }
}
