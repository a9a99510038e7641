/*
 * Declares the operations an editor offers for a layered video background. Layers are addressed by
 * index and can be scaled, translated, rotated, given full TransformParams, selected or removed.
 * It also covers the background, the aspect ratio, a listener, reset, and callback-based frame
 * extraction at a position.
 */
package app.capa.videoedit

import app.capa.videoedit.player.TransformParams
import app.lib.capa.videoedit.model.AspectRatio
import com.lorvodex.capa.lib.bean.VideoBackgroundBean

interface BackgroundEditor : BackgroundBase {
    fun extractFrames(position: Long, callback: (List<String>) -> Unit)

    fun reset()

    fun setListener(listener: FilterManager.SpaceLineListener?)

    /**
     * The callback defaults to a no-op, so callers may leave it out; it receives a Boolean result.
     */
    fun update2dTransform(
        index: Int,
        params: TransformParams,
        callback: (Boolean) -> Unit = {}
    )

    fun scale(scaleFactor: Float, index: Int)

    fun translate(deltaX: Float, deltaY: Float, index: Int)

    fun rotate(angle: Float, index: Int)

    fun setBackground(background: VideoBackgroundBean.Background?)

    fun getTransform(index: Int): TransformParams?

    fun selectLayer(index: Int)

    fun setAspectRatio(aspectRatio: AspectRatio)

    fun removeLayer(index: Int)
}
