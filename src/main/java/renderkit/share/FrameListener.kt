/*
 * Callback interface that receives each texture frame; BaseTextureProcessor implements it.
 */
package renderkit.share

import app.media.capture.camera.texture.Frame

interface FrameListener {
    fun onFrame(textureFrame: Frame)
}
