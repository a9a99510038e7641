/*
 * Keeps a global filter on the main track and, for animation-type filters, a separate overlay
 * track built by repeating an animation folder's background.mp4 until it covers the timeline.
 * snowTrack is the shared state: the first add creates it, later adds reuse it,
 * shouldAddAnimationTrack checks it to skip rebuilding when the same file is already loaded, and
 * removal clears it. Filter and animation changes go through actionExecutor, while clip removal
 * and refresh pad the overlay track directly.
 */
package app.capa.videoedit.music

import app.capa.commons2.CapaLog
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.FilterManager
import app.capa.videoedit.player.videoAspectRatio
import app.capa.videoedit.player.toBeautifyParams
import app.capa.videoedit.player.toFilterModel
import app.util.BeautifyParam
import capa.videoedit.timeline.getDuration
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import java.io.File
import kotlin.math.ceil

/**
 * 全局滤镜： 动效滤镜的编辑器
 */
class AnimationFilterEditor(
    private val actionExecutor: EditorActionExecutor,
    private val editableVideo: EditableVideo,
    private val timeline: XavEditTimeline
) : FilterEditor {

    /**
     * Built once from the main track at construction; the constructor throws if the timeline has
     * no main track.
     */
    private val filterManager = FilterManager(timeline.mainTrack!!)

    /**
     * Overlay track holding the repeated animation clips; null whenever no animation is applied.
     */
    private var snowTrack: XavEditTrack? = null

    private fun addAnimationTrack(timeline: XavEditTimeline, path: String?,
                afterAddListener: (() -> Unit)? = null) {
        // An empty path, a missing folder or a missing background.mp4 each make the call a silent
        // no-op, and the listener is then not invoked.
        if (path.isNullOrEmpty()) return

        val folder = FilterType.getAnimationFilterFolder(path)
        if (!File(folder).exists()) return

        val backgroundMp4File = File(folder, "background.mp4")
        if (!backgroundMp4File.exists()) return

        val animationFilePath = backgroundMp4File.absolutePath

        val animationVideoMetadata = SimpleVideoMetadata.fromVideoPath(animationFilePath)
        val animationDurationMs = animationVideoMetadata?.durationMs ?: 1L

        // Rounds up so the clips cover the whole timeline, e.g. a 10000 ms timeline with a 3000 ms
        // animation gives ceil(3.33) = 4 clips; unreadable metadata falls back to a 1 ms duration.
        val repeatTimes = ceil(timeline.duration.toFloat() / animationDurationMs).toInt()

        (snowTrack ?: timeline.appendTrack(0)).also { snowTrack = it }?.apply {
            repeat(repeatTimes) {
                appendClip(animationFilePath)
            }
            addFilter("fx_v_animationv")
        }

        afterAddListener?.invoke()
    }

    private fun applyAnimationFilter(snowVideoDir: String?) {
        // Removal comes before adding so the timeline never holds two overlay tracks; both steps
        // are skipped when the same background.mp4 is already on the track.
        if (shouldAddAnimationTrack(snowVideoDir)) {
            removeAnimationTrack(timeline)
            addAnimationTrack(timeline, snowVideoDir)
        }
    }

    private fun applyFilter(model: FilterModel) {
        // The overlay applies only to the animation type with positive strength; any other filter,
        // or strength 0, drops it, and the main-track filter is set in both cases.
        if (model.type == FilterType.FILTER_TYPE_ANIMATION && model.strength > 0) {
            // 动态滤镜
            applyAnimationFilter(model.path)
        } else {
            clearAnimationTrack()
        }
        filterManager.setFilter(model, editableVideo.videoAspectRatio())
    }

    private fun clearAnimationTrack() {
        removeAnimationTrack(timeline)
    }

    private fun removeAnimationTrack(timeline: XavEditTimeline, afterRemoveListener: (() -> Unit)? = null) {
        snowTrack?.let {
            timeline.removeTrack(it.trackType, it.trackIndex)
            afterRemoveListener?.invoke()
        }
        // Reset even when no track existed, so the next add creates a fresh track.
        snowTrack = null
    }

    private fun shouldAddAnimationTrack(resourceDir: String?): Boolean {
        // Defaults to adding when there is no track, no first clip or no clip path; only an
        // existing file whose absolute path matches the first clip exactly returns false.
        var shouldAdd = true
        snowTrack?.let {
            it.getClipByIndex(0)?.let { clip ->
                clip.filePath?.let {
                    if(resourceDir.isNullOrEmpty()){
                        shouldAdd = true
                    } else {
                        val backgroudMp4File = File(FilterType.getAnimationFilterFolder(resourceDir), "background.mp4")
                        val isEqual =  backgroudMp4File.exists() && backgroudMp4File.isFile
                                && backgroudMp4File.absolutePath == it
                        shouldAdd = !isEqual
                        if(isEqual) { CapaLog.logDebug("VideoEditProxy", "skip add new tag") }
                    }
                }
            }
        }
        return shouldAdd
    }

    /**
     * 如果传入的视频时长大于动态视频的时长，需要对其进行填充
     */
    private fun fillTrackToDuration(){
        snowTrack?.let { track ->
            track.getClipByIndex(0)?.let { cilp ->
                val emptyFillPath = cilp.filePath
                val emptyFillDuration = cilp.clipLength
                // Gap is measured against the current track length, e.g. timeline 10000 ms, track
                // 8000 ms, clip 3000 ms gives 2000 ms and ceil(0.67) = 1 extra clip; a longer
                // track is not trimmed.
                val emptyDuration = timeline.duration - track.getDuration()
                if(emptyDuration > 0) {
                    val repeatTimes = ceil(emptyDuration.toFloat() / emptyFillDuration).toInt()
                    repeat(repeatTimes) {
                        track.appendClip(emptyFillPath)
                    }
                }
            }
        }
    }

    override fun onClipRemoved(clipIndex: Int) {
        // After removal the following clip has shifted into clipIndex, so the filter is reapplied
        // to it before the overlay is padded.
        timeline.mainTrack.getClipByIndex(clipIndex)?.let {
            filterManager.applyFilterToClip(clipIndex, it)
        }
        fillTrackToDuration()
    }

    override fun setFilter(filter: FilterModel, callback: (Any) -> Unit) {
        actionExecutor.executeAndCallback(callback){
            applyFilter(filter)
        }
    }

    override fun refreshAnimationTrack() {
        fillTrackToDuration()
    }

    override fun setAnimationDir(path: String?) {
        actionExecutor.executeOnWorker { applyAnimationFilter(path) }
    }

    override fun setFilterParams(params: List<BeautifyParam>) {
        actionExecutor.executeOnWorker {
            filterManager.setFilterParams(params)
        }
    }

    override fun release() {
        filterManager.release()
    }

    override fun bindVideo(editableVideo: EditableVideo) {
        // When the filter already loaded this path, setAnimationDir finds the same background.mp4
        // on the track and skips rebuilding.
        editableVideo.filter.toFilterModel()?.let {
            setFilter(it)
            setAnimationDir(it.path)
        }
        editableVideo.filter?.valueProvider?.toBeautifyParams()?.let {
            setFilterParams(it)
        }
    }
}
