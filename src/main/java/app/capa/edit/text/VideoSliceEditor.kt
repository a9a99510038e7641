/*
 * Answers slice-editing queries about an optional EditableVideo: slice count, whether a slice's
 * aspect ratio differs from the video's, whether the playhead is clear of a slice's transition
 * padding, and whether full-screen editing is needed. Playhead checks go through a RenderProxy
 * created lazily on first use, and the checks that read the video return false when it is null.
 */
package app.capa.edit.text

import android.content.Context
import app.capa.edit.render.RenderProxy
import app.capa.edit.render.SliceEditState
import app.capa.videoedit.player.getVideoWHRatio
import app.videoedit.presenter.VideoTimelineConfig
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import media.buffer.ratio.AspectRatio
import videoedit.tabs.EditViewContract
import kotlin.math.roundToInt

class VideoSliceEditor(
    private val context: Context,
    private val editableVideo: EditableVideo?
) : SliceEditState, EditViewContract {

    /**
     * Cleared once both the video and its first slice have the default ratio; afterwards
     * isFullScreenEditRequired returns false while the first slice keeps that ratio.
     */
    private var shouldEnableFullScreenEdit = true
    private var firstSliceRatio: AspectRatio? = null
    private val renderProxy: RenderProxy? by lazy { createRenderProxy(context) }

    override fun hasMultipleSlices(): Boolean {
        return (editableVideo?.sliceList?.size ?: 0) > 1
    }

    override fun hasEditableVideo(index: Int): Boolean {
        return editableVideo != null
    }

    override fun isSliceEditable(index: Int): Boolean = true

    override fun isSliceAspectChanged(index: Int): Boolean {
        if (editableVideo == null) return false
        // Both ratios are rounded to two decimals before comparing, so 1920x1080 and 1280x720
        // (both 1.78) count as unchanged.
        val videoRatio = getVideoWHRatio(editableVideo).let {
            (it * 100).roundToInt().toFloat() / 100
        }
        val slice = editableVideo.sliceList[index]
        val ratio = (slice.videoMetadata.rotatedWidth.toFloat()
                / slice.videoMetadata.rotatedHeight * 100).roundToInt().toFloat() / 100
        return ratio != videoRatio
    }

    override fun isPlayheadWithinSlice(index: Int): Boolean {
        val range = renderProxy?.getTimeRange(index) ?: return false
        val position = renderProxy?.getCurrentPosition() ?: return false
        val padding: Int = VideoTimelineConfig.getTransitionDuration(index)
        // True only when the playhead is at least the transition duration inside both ends; with
        // range 1000..5000 and padding 300, position 1200 gives false and 2000 gives true.
        return (position - range.first >= padding) && (range.second - position >= padding)
    }

    override fun isFullScreenEditRequired(): Boolean {
        if (editableVideo == null) return false
        firstSliceRatio = editableVideo.sliceList.firstOrNull()?.videoMetadata?.let {
            AspectRatio.of(it.rotatedWidth, it.rotatedHeight)
        }
        if (!shouldEnableFullScreenEdit && firstSliceRatio == AspectRatio.defaultRatio) return false
        val videoRatio = AspectRatio.of(editableVideo.videoWidth, editableVideo.videoHeight)
        if (videoRatio == AspectRatio.defaultRatio && firstSliceRatio == AspectRatio.defaultRatio) {
            shouldEnableFullScreenEdit = false
            return false
        }
        return true
    }

    override fun release() {
        super.release()
    }
}
