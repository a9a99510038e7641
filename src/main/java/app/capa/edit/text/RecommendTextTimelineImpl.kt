/*
 * Lays out recommended-text stickers along a video's slice timeline: ranges from
 * getSliceTimeRanges feed addTextModels, which builds one sticker per range and adds it to the
 * container view. Later edits act only on the PasterRecommendTextModel entries of a paster list,
 * indexed by their position among those entries, changing their start and end times in place.
 * applyContainerScale remembers the container size between calls and rescales every slice when the
 * fitted video would be taller than the container.
 */
package app.capa.edit.text

import app.capa.download.PasterRecommendTextModel
import app.capa.edit.render.RenderProxy
import app.capa.videoedit.player.TransformParams
import app.capa.videoedit.player.getClipRangeV2
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * 按切片时间轴编排推荐文字贴纸。
 */
internal class RecommendTextTimelineImpl(
    private val recommendTextContainer: HowToTextView,
) : RecommendTextTimeline {

    companion object Defaults {
        const val DEFAULT_BG_COLOR = "#675A50"
    }

    /**
     * Background color given to each sticker built by addTextModels, so it must be set before that
     * call to take effect.
     */
    var aiColor: String = DEFAULT_BG_COLOR

    /**
     * Last non-null container size passed to applyContainerScale, used when a later call passes
     * null.
     */
    private var containerWidth: Int = 0
    private var containerHeight: Int = 0

    // -------------------------------------------------------------------------
    // 时间计算
    // -------------------------------------------------------------------------

    /** 为每个切片计算裁剪后的时间范围 */
    override fun getSliceTimeRanges(sliceList: List<Slice>): List<Pair<Long, Long>> =
        sliceList.indices.map { i -> getClipRangeV2(sliceList, i) }

    // -------------------------------------------------------------------------
    // 空位查找
    // -------------------------------------------------------------------------

    /** 查找第一个文字为空的 PasterRecommendTextModel 槽位 */
    override fun findEmptyPasterIndex(pasterModelList: List<CapaPasterBaseModel>): Int {
        // Only the first four recommend models can be returned: indices 0 to 2 when their text is
        // empty, and index 3 only if its textStyle is also 0. A null text does not count as empty;
        // no match or an empty list gives -1.
        val recommends = pasterModelList.filterIsInstance<PasterRecommendTextModel>()
        val lastIndex = recommends.size - 1
        for (i in 0..lastIndex) {
            val model = recommends[i]
            if (model.text?.length == 0) {
                if ((i == 3 && model.textStyle == 0) || i < 3) return i
            }
            if (i == lastIndex) return -1
        }
        return -1
    }

    override fun swapPasterDurations(pasterModelList: List<CapaPasterBaseModel>, fromIndex: Int, toIndex: Int) {
        val recommends = pasterModelList.filterIsInstance<PasterRecommendTextModel>()
        val earlier = kotlin.comparisons.minOf(fromIndex, toIndex)
        val later = kotlin.comparisons.maxOf(fromIndex, toIndex)
        // Swaps the two durations while keeping the outer bounds: earlier 0–2000 and later
        // 5000–8000 become 0–3000 and 6000–8000, so only the gap between them changes.
        val earlierDuration = recommends[earlier].endTime - recommends[earlier].startTime
        val laterDuration = recommends[later].endTime - recommends[later].startTime
        recommends[earlier].endTime = recommends[earlier].startTime + laterDuration
        recommends[later].startTime = recommends[later].endTime - earlierDuration
    }

    /** 若容器比例与视频不匹配，同步缩放所有切片的 scaleX/Y */
    override fun applyContainerScale(
        sliceList: List<Slice>,
        containerW: Int?,
        containerH: Int?,
        renderProxy: RenderProxy,
    ) {
        containerW?.let { containerWidth = it }
        containerH?.let { containerHeight = it }

        // screenRatio is the height the video takes when fitted to the container width, and
        // sliceList must not be empty. Example: video 1080x1920 in a 1080x1600 container gives
        // 1920, above 1600, so scale is 1.2.
        val videoRatio = sliceList[0].videoMetadata.videoWidth.toFloat() / sliceList[0].videoMetadata.videoHeight
        val screenRatio = (containerW ?: containerWidth) / videoRatio
        val containerSize = containerH ?: containerHeight

        if (screenRatio <= containerSize) return  // 比例已匹配

        val scale = screenRatio / containerSize.toFloat()

        // 已经是目标缩放值时跳过
        if (sliceList[0].transformParams?.run { scaleX == scale } == true) return

        val lastIndex = sliceList.size - 1
        for (i in 0..lastIndex) {
            // The renderer gets the change relative to 1 (0.2 for scale 1.2) while the slice
            // stores the absolute scale.
            renderProxy.updateSliceScale(scale - 1, i)
            sliceList[i].transformParams = TransformParams(scale, scale)
        }
    }

    // -------------------------------------------------------------------------
    // 添加贴纸到容器
    // -------------------------------------------------------------------------

    override fun addTextModels(list: List<Pair<Long, Long>>) {
        val lastIndex = list.size - 1
        // Each range becomes one sticker tied to the slice of the same index, added in list order.
        for (i in 0..lastIndex) {
            val pair = list[i]
            val model = buildTextModel(pair, i, aiColor)
            recommendTextContainer.addPasterModel(model)
            if (i == lastIndex) return
        }
    }

    // -------------------------------------------------------------------------
    // 更新时间区间
    // -------------------------------------------------------------------------

    override fun adjustPasterTiming(
        pasterModelList: List<CapaPasterBaseModel>,
        updateIndex: Int,
        startTime: Long,
        endTime: Long,
    ) {
        val recommends = pasterModelList.filterIsInstance<PasterRecommendTextModel>()
        val lastIndex = recommends.size - 1
        if (lastIndex < 0) return
        // The model at updateIndex keeps its start and takes the new length; each later model
        // moves to begin at its predecessor's end with its own length, and earlier models are
        // untouched. Example: 0–1000, 1000–3000, 3000–4000 updated at index 1 with 0..1500 becomes
        // 0–1000, 1000–2500, 2500–3500.
        var i = 0
        while (true) {
            val model: CapaPasterBaseModel = recommends[i]
            if (i == updateIndex) model.endTime = model.startTime + endTime - startTime
            if (i > updateIndex) {
                val duration = model.endTime - model.startTime
                model.startTime = recommends[i - 1].endTime
                model.endTime = model.startTime + duration
            }
            if (i != lastIndex) { i++; continue }
            break
        }
    }

    private fun buildTextModel(
        range: Pair<Long, Long>,
        sliceIndex: Int,
        bgColor: String,
    ): PasterRecommendTextModel = PasterRecommendTextModel().apply {
        this.setSliceIndex(sliceIndex)
        this.startTime = range.first
        this.endTime = range.second
        this.setBgColor(bgColor)
    }
}
