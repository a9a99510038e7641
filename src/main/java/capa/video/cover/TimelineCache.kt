package capa.video.cover

import android.graphics.Bitmap
import app.capa.init.CapaVideoModel
import app.capa.videoedit.music.StickerTimelineAppender
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * Timeline 缓存管理器
 *
 * 功能：
 * 1. 缓存带贴纸的 timeline
 * 2. 提供 seek 后的单帧读取
 * 3. 支持动态更新贴纸
 */
object TimelineCache {

    /**
     * Holds a clone, never the caller's timeline, so destroy() here only frees this cache's own
     * copy. Null until updateTimeline() or setCachedTimeline() runs, and again after release().
     */
    private var resultTimeLine: XavEditTimeline? = null

    /**
     * 给 timeline 添加贴纸
     *
     * @param pasterModes 贴纸列表
     * @param delegate XavEditWrapper
     * @param timeline 要添加贴纸的 timeline
     * @param editableVideo EditableVideo
     * @param workingDirectory 工作目录
     * @return 添加贴纸后的 timeline
     */
    private fun applyPasters(
        pasterModes: List<CapaPasterBaseModel>,
        delegate: XavEditWrapper,
        timeline: XavEditTimeline,
        editableVideo: EditableVideo,
        workingDirectory: String = CapaVideoModel.CAPA_VIDEO_DRAFT_PATH
    ): XavEditTimeline {
        // The appender edits the passed timeline in place; updateTimeline() ignores the return
        // value and relies on that.
        return StickerTimelineAppender(timeline, delegate, editableVideo, workingDirectory)
            .addPasters(pasterModes)
            .getTimeline()
    }

    /**
     * 获取指定时间点的带贴纸 UI 帧
     *
     * @param timestampMs 目标时间（毫秒）
     * @param requestWidth 输出宽度
     * @param requestHeight 输出高度
     * @return 带贴纸的 UI 帧（如果缓存为空则返回 null）
     *
     * 注意：调用前需确保已通过 updateTimeline() 初始化缓存
     */
    fun getFrameAt(timestampMs: Long, requestWidth: Int, requestHeight: Int): Bitmap? {
        // No cached timeline means no frame; callers must handle null rather than expect a blank
        // bitmap.
        val timeline = resultTimeLine ?: return null

        var bitmap: Bitmap? = null
        // Seek first so the grab reads the frame at timestampMs instead of wherever the timeline
        // last stopped.
        XavEditWrapper.getInstance().seek(timeline, timestampMs, 0)
        bitmap = timeline.grabUiImageFromTimeline(timestampMs, requestWidth, requestHeight)

        return bitmap
    }

    /**
     * 更新缓存的 timeline
     *
     * @param pasterModes 当前所有贴纸
     * @param delegate XavEditWrapper
     * @param timeline 原始主 timeline
     * @param editableVideo EditableVideo
     * @param workingDirectory 工作目录
     */
    fun updateTimeline(
        pasterModes: List<CapaPasterBaseModel>,
        delegate: XavEditWrapper,
        timeline: XavEditTimeline,
        editableVideo: EditableVideo,
        workingDirectory: String = CapaVideoModel.CAPA_VIDEO_DRAFT_PATH
    ) {
        // 1. 释放旧的 timeline（如果有）
        resultTimeLine?.destroy()
        // Cleared before cloning so that a throwing clone() leaves null, not a destroyed timeline
        // getFrameAt would still use.
        resultTimeLine = null

        // 2. Clone 原始 timeline（保持独立）
        resultTimeLine = timeline.clone()

        // 3. 添加贴纸
        if (pasterModes.isNotEmpty()) {
            // Safe to force-unwrap: assigned on the line above and nothing in between changes it.
            applyPasters(pasterModes, delegate, resultTimeLine!!, editableVideo, workingDirectory)
        }
    }

    /**
     * 释放 timeline 资源
     */
    fun release() {
        resultTimeLine?.destroy()
        resultTimeLine = null
    }

    /**
     * 设置外部创建的 timeline 缓存
     *
     * @param timeline 要缓存的 timeline
     */
    fun setCachedTimeline(timeline: XavEditTimeline) {
        // Any timeline already cached is destroyed first, as in updateTimeline() and release().
        resultTimeLine?.destroy()
        resultTimeLine = null
        resultTimeLine = timeline.clone()
    }
}
