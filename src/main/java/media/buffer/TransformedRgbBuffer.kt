/*
 * Wraps another frame builder as an RGB frame with its own texture, size, matrix and optional
 * bytes, while unmapping and releasing go to the wrapped builder.
 */
package media.buffer

import android.graphics.Matrix

class TransformedRgbBuffer(
    private val delegateBuffer: CameraFrame.FrameBuilder,
    override val textureId: Int,
    override val width: Int,
    override val height: Int,
    override val transformMatrix: Matrix,
    val rgbBuffer: ByteArray?,
) : CameraFrame.FrameBuilder {

    override val type = CameraFrame.FrameBuilder.Type.RGB

    override fun unmap() {
        delegateBuffer.unmap()
    }

    /**
     * Always throws IllegalStateException, so this frame cannot be cropped or scaled.
     */
    override fun crop(
        cropX: Int,
        cropY: Int,
        cropWidth: Int,
        cropHeight: Int,
        scaleWidth: Int,
        scaleHeight: Int
    ): CameraFrame.FrameBuilder = error("Not supported")

    override fun release() {
        delegateBuffer.release()
    }
}
