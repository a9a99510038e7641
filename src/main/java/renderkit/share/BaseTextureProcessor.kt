/*
 * Receives frames as a FrameListener, copies each incoming texture into a frame buffer this
 * processor owns, and passes the copy to the subclass's onRecordingTexture. The same buffer and
 * copy helper serve every frame, and release frees both.
 */
package renderkit.share

import app.media.capture.camera.texture.Frame
import app.media.capture.renderkit.helper.TextureCopyHelper
import app.media.capture.renderkit.model.FrameBuffer

abstract class BaseTextureProcessor : FrameListener {
    private val recordingTexture = FrameBuffer()
    private val textureCopyHelper = TextureCopyHelper()

    // Copies the incoming texture into this processor's own texture and wraps it in a new frame.
    private fun copyToFrame(textureFrame: Frame): Frame {
        recordingTexture.ensureSize(textureFrame.width, textureFrame.height)
        textureCopyHelper.prepare()
        textureCopyHelper.setOutput(
            textureFrame.width,
            textureFrame.height,
            recordingTexture.textureId
        )
        textureCopyHelper.copy(textureFrame.textureId)

        // Each returned frame reuses the same texture id, so the next onFrame overwrites its
        // contents.
        return Frame(recordingTexture.textureId, textureFrame.width, textureFrame.height)
    }

    override fun onFrame(textureFrame: Frame) {
        onRecordingTexture(copyToFrame(textureFrame))
    }

    fun release() {
        recordingTexture.release()
        textureCopyHelper.release()
    }

    abstract fun onRecordingTexture(recordingTexture: Frame)
}
