/*
 * Keeps the track as an ordered list of slices, where replaceSections lays FrameSlice clips out
 * behind GapSlice spacers, and converts between scroll distance, slice index plus progress, and
 * media time. Widths come from each slice's getWidth with the listener's pixel scale, and
 * durations come from the clips, so a gap adds distance but never time. Selection, crop and
 * edit-mode state live here, and changes are reported through sliceListener, which also maps slice
 * ids to timeline indices. Two index spaces are used: model indices into sliceList, and section
 * positions that count only FrameSlices (see getModelIndexOfSection).
 */
package app.capa.timeline.scroll

import app.capa.timeline.layout.TimelineLayoutConfig
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import java.util.Collections
import app.capa.timeline.listener.SliceListener
import app.capa.timeline.model.DurationSlice
import app.capa.timeline.model.FrameSlice
import app.capa.timeline.model.GapSlice
import app.capa.timeline.model.Slice2
import kotlin.math.ceil
import kotlin.math.max

/**
 * 轨道滑动模块
 */
class SliceTimeline(
    private val sliceListener: SliceListener, private val sliceList: MutableList<Slice2> = ArrayList()) {

    /**
     * Model index into sliceList, not a section position; -1 means nothing is selected.
     */
    private var selectSliceIndex = -1
    /**
     * One-shot flag: the next selection change copies it into the crop state and then clears it.
     */
    private var selectClickedSlice = false


    /**
     * 是否在裁剪中
     */
    private var cropSlice = false
    /**
     * 是否是编辑模式
     */
    private var editMode = true

    /**
     * The field is assigned before setCropSlice runs, so the crop callback already reports the new
     * selection. Selecting the same index again changes nothing and leaves the clicked flag set.
     */
    private fun setSelectSliceIndex(index: Int) {
        if (selectSliceIndex != index) {
            selectSliceIndex = index
            /**
             * 因为列表有片段在时会添加分割点，所以要将原index转换成timeline中的Index
             */
            setCropSlice(selectClickedSlice)
            selectClickedSlice = false
            sliceListener.onSliceSelected(toTimelineIndex(index))
        }
    }

    /**
     * 获取指定轨道距离的片段
     * 因为存在渐变所以返回一个浮点
     * @return 片段index
     */
    fun findSliceAtDistance(
        currentDistance: Float,
        timeDistanceFactor: Float? = null
    ): Pair<Int, Float> {
        // A null factor falls back to the listener's current scale, so the result matches the
        // track as it is drawn now.
        val factor = timeDistanceFactor ?: sliceListener.getPixelScale()

        var distance = 0f
        sliceList.forEachIndexed { index, slice ->
            val width = slice.getWidth(factor)
            distance += width
            // A clip owns its right edge, but any other slice does not. With a gap of 10 and a
            // clip of 100, distance 110 still hits the clip at progress 1, while distance 10 goes
            // past the gap.
            if (slice is FrameSlice && distance >= currentDistance || slice !is FrameSlice && distance > currentDistance) {
                // Progress is the fraction of the slice that lies left of the point. With
                // cumulative 110, width 100 and point 60, progress is 1 - 50/100 = 0.5.
                val progress = 1 - (distance - currentDistance) / width
                return index to progress
            }
        }
        // Reached on an empty list or when the point lies past the end.
        return -1 to 0f
    }

    /**
     * 获取当前选中片段的range
     */
    fun getSelectedSliceProgressRange(): Pair<Float, Float> {
        // With no selection, getSliceProgressRange finds no index and returns -1 to -1.
        return getSliceProgressRange(
            selectSliceIndex
        )
    }

    fun findSliceAtTargetDistance(
        targetDistance: Float,
        timeDistanceFactor: Float? = null
    ): Pair<Int, Float> {
        val factor = timeDistanceFactor ?: sliceListener.getPixelScale()

        var distance = 0f
        sliceList.forEachIndexed { index, slice ->
            val width = slice.getWidth(factor)
            distance += width
            // The comparison is strict, so a point exactly on a boundary goes to the following
            // slice.
            if (distance > targetDistance) {
                when (slice) {
                    is FrameSlice -> {
                        val progress = 1 - (distance - targetDistance) / width
                        return index to progress
                    }

                    is GapSlice -> {
                        // A hit on the leading gap returns index 0 with progress 0.
                        if (index == 0) return 0 to 0f
                        // A gap is split at its midpoint. For a gap spanning 100..110, point 104
                        // gives 105 >= 104, so the previous slice at its end; point 106 gives the
                        // next slice at its start.
                        return if (distance - width / 2 >= targetDistance) {
                            //点到了前一个帧
                            index - 1 to 1f
                        } else {
                            //点到了后一个帧
                            index + 1 to 0f
                        }
                    }

                    else -> {
                        return -1 to 0f
                    }
                }
            }
        }
        return -1 to 0f
    }

    /**
     * 移除Slice
     */
    fun removeSlice(slicePoition: Int, operateSliceId: String) {
        // The slice is matched by id, and the position argument is not read. A gap with id "-1001"
        // just before it is removed too, but a "-1000" gap stays.
        val operateSliceIndex = sliceList.indexOfFirst { it.getId() == operateSliceId }
        if (operateSliceIndex >= 0) {
            sliceList.removeAt(operateSliceIndex)
            val deleteIndex = operateSliceIndex - 1
            val deleteSlice = sliceList.getOrNull(deleteIndex)
            if (deleteSlice is GapSlice && deleteSlice.getId() == "-1001") {
                sliceList.removeAt(deleteIndex)
            }
        }
    }

    /**
     * 添加操作
     */
    fun insertSlice(slicePoition: Int, operateSlice: Slice) {
        // The argument is a section position, so it is converted to a model index; -1 (not found)
        // appends at the end.
        val userDelete = getModelIndexOfSection(slicePoition)
        val modelInsert =
            if (userDelete == -1) sliceList.size
            else if ((sliceList.getOrNull(userDelete - 1) as? GapSlice)?.getId() == "-1001") userDelete - 1
            else userDelete
        val splitWidth = TimelineLayoutConfig.instance.getSliceSplitDistance().toFloat()
        sliceList.add(modelInsert, GapSlice(splitWidth).apply {
            setId("-1001")
        })
        sliceList.add(modelInsert + 1, FrameSlice.factory.create(operateSlice))
    }

    /**
     * The listener gets the timeline index of the current selection, or -1 when none is valid.
     */
    fun setCropSlice(cropSlice: Boolean) {
        this.cropSlice = cropSlice
        sliceListener.onCropSliceChanged(
            toTimelineIndex(
                selectSliceIndex
            ), cropSlice
        )
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setSelectClickedSlice(selectClickedSlice: Boolean) {
        this.selectClickedSlice = selectClickedSlice
    }

    /**
     * Rebuilds the whole list, so all earlier model indices shift. The first clip gets a leading
     * gap half a frame layout wide with id "-1000"; each later clip gets a "-1001" separator of
     * the split distance.
     */
    fun replaceSections(sectionList: List<FrameSlice>) {
        sliceList.clear()
        sectionList.forEachIndexed { index, section ->
            if (index == 0) {
                val halfFrameWidth = TimelineLayoutConfig.instance.getFrameLayoutWidth() / 2f
                //第一个添加拖动条
                sliceList.add(GapSlice(halfFrameWidth).apply {
                    setId("-1000")
                })
            } else {
                val splitWidth = TimelineLayoutConfig.instance.getSliceSplitDistance().toFloat()
                sliceList.add(GapSlice(splitWidth).apply {
                    setId("-1001")
                })
            }
            sliceList.add(section)
        }
    }

    /**
     * 是否点击到转场标
     */
    private var touchTransitionIndex = -1

    fun setTouchTransitionIndex(touchTransitionIndex: Int) {
        this.touchTransitionIndex = touchTransitionIndex
    }

    /**
     * 获取时间对应的距离
     */
    fun timeToDistance(time: Long) = time / sliceListener.getPixelScale()

    /**
     * 交换片段
     */
    fun swapSections(fromPosition: Int, toPosition: Int) {
        // Gaps are dropped, and replaceSections regenerates them around the reordered clips.
        val sectionList = mutableListOf<FrameSlice>()
        sliceList.forEach {
            if (it is FrameSlice) {
                sectionList.add(it)
            }
        }
        // If either position is out of range, no swap happens, but the list is still rebuilt.
        if (sectionList.size > fromPosition && sectionList.size > toPosition) {
            Collections.swap(
                sectionList, fromPosition, toPosition
            )
        }
        replaceSections(sectionList)
    }

    /**
     * 切换编辑模式
     */
    fun applyEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Outside edit mode the separators collapse to width 0. The "-1000" leading gap keeps its
        // width.
        val splitWidth =
            if (editMode) TimelineLayoutConfig.instance.getSliceSplitDistance().toFloat() else 0f
        sliceList.forEach {
            if (it is GapSlice && it.getId() == "-1001") {
                it.setWidth(splitWidth)
            }
        }
    }

    /**
     * 时间转视频在进度条的位置
     * 因为有可能存在分割点的存在，所以视频的时间位置和进度条没有线性关系
     */
    fun timeToVideoProgress(time: Long): Float {
        val timeDistanceFactor = sliceListener.getPixelScale()
        var distance = 0f
        var videoTime = 0L
        // Gap widths add distance but no time. With a 10 px gap, a 1000-long clip and scale 10,
        // time 500 gives 10 + 50 = 60.
        sliceList.forEach {
            if (it is DurationSlice) {
                val nextVideoTime = videoTime + it.getDuration()
                if (nextVideoTime >= time) {
                    distance += (time - videoTime) / timeDistanceFactor
                    return distance
                }
                videoTime = nextVideoTime
            }
            distance += it.getWidth(timeDistanceFactor)
        }
        // A time beyond every DurationSlice's end maps to 0, not to the end of the track.
        return 0f
    }

    /**
     * 滚动至某个点时选中slice
     */
    fun selectSliceAtDistance(currentDistance: Float) {
        // A hit on a gap has already been resolved to a neighbouring clip; only a FrameSlice
        // result changes the selection.
        val sliceAtDistance = findSliceAtTargetDistance(currentDistance)
        if (sliceList.getOrNull(sliceAtDistance.first) is FrameSlice) {
            setSelectSliceIndex(sliceAtDistance.first)
        }
    }

    /**
     * 更新片段
     */
    fun setSectionRange(sectionIndex: Int, range: Pair<Long, Long>) {
        // sectionIndex counts clips only and is turned into a model index here.
        val operateIndex = getModelIndexOfSection(sectionIndex)
        (sliceList.getOrNull(operateIndex) as? FrameSlice)?.let {
            it.setStart(range.first)
            it.setEnd(range.second)
        }
    }

    /**
     * Snaps a crop start to whole thumbnail steps. minThumbDuration is the time one thumbnail of
     * minThumbWidth covers. Example: width 50, factor 20 gives step 1000; frame width 2300 gives a
     * first partial of (1000-300)/1000*50 = 35. With trimLength 100 and actualDuration 0, start
     * index 0 becomes 1, end index 1 + (65/50 → 1) = 2, so the time is 2000.
     */
    fun calculateCropStartTime(
        sliceIndex: Int, progress: Float, timeFactor: Float, isCropStatus: Boolean
    ): Long {
        val sliceModel = sliceList.getOrNull(sliceIndex) as? FrameSlice ?: return 0

        // The second model entry must be a clip, or the result is 0.
        val nextModel = sliceList.getOrNull(1) as? FrameSlice ?: return 0

        var actualDuration = 0L
        // Sums the durations of clips that sit before sliceIndex in the model list.
        for ((index, item) in sliceList.withIndex()) {
            if (item !is FrameSlice) continue
            if (index < sliceIndex) {
                //视频片段前的时长
                actualDuration += item.getDuration()
            }
        }

        val minThumbWidth = TimelineLayoutConfig.instance.getMinThumbWidth()
        val minThumbDuration = minThumbWidth * timeFactor
        val secondLastDuration = nextModel.getFrameWidth()
        val secondLastCount = minThumbDuration.toInt().toFloat()
        val secondLastRemainder = secondLastDuration % secondLastCount
        val selectFirstDuration =
            (minThumbDuration - sliceModel.getFrameWidth() % secondLastCount) / minThumbDuration * minThumbWidth

        val trimLength =
            sliceModel.getWidth(timeFactor) * progress

        val cropStartIndex = max(
            ceil(
                (actualDuration - (minThumbDuration - secondLastRemainder)) / minThumbDuration
            ).toInt(), 0
        )

        val usedStartIndex =
            if (trimLength > selectFirstDuration) cropStartIndex + 1 else cropStartIndex
        val usedEndIndex =
            usedStartIndex + max(((trimLength - selectFirstDuration) / minThumbWidth).toInt(), 0)
        val time = (minThumbDuration * usedEndIndex).toLong()
        // In crop status the result is shifted by the selected clip's offset from
        // getSliceTimeOffset.
        return if (isCropStatus) time + getSliceTimeOffset(sliceIndex) else time
    }

    /**
     * Slices before the selection get 0. The selected one gets frame width minus start offset, and
     * later ones also get the trimmed span. Without a selected clip the result is 0.
     */
    fun getSliceTimeOffset(sliceIndex: Int): Long {
        return if (sliceIndex < selectSliceIndex) {
            //当前片段前的轨道不动
            0
        } else {
            val secondSlice = getSelectedSection() ?: return 0
            if (sliceIndex == selectSliceIndex) {
                (secondSlice.getFrameWidth() - secondSlice.getStartOffset()).toLong()
            } else {
                (secondSlice.getFrameWidth() - secondSlice.getStartOffset() + (secondSlice.getTrimEnd() - secondSlice.getTrimStart())).toLong()
            }
        }
    }


    fun getTimeAtDistance(currentDistance: Float): Long {
        val at = findSliceAtDistance(currentDistance)
        return getTimeAtSliceProgress(at.first, at.second)
    }

    fun getTimeAtSliceProgress(index: Int, progress: Float): Long {
        // Every DurationSlice before the index adds its full duration. Only a FrameSlice at the
        // index adds its share: after a 2000 clip, progress 0.25 of 4000 gives 3000.
        var frameDuration = 0L
        sliceList.forEachIndexed { i, slice ->
            if (slice is DurationSlice && i < index) {
                //视频片段前的时长
                frameDuration += slice.getDuration()
            }
        }
        /**
         * !!!哪个是片段一定乘以片段进度
         */
        (sliceList.getOrNull(index) as? FrameSlice)?.apply {
            val duration = getDuration()
            frameDuration += (duration * progress).toLong()
        }
        return frameDuration
    }

    /**
     * 获取第一个片段
     */
    fun getFirstSection(): Any {
        // Returns the Int -1 rather than null when no clip exists, so callers must type-check the
        // result.
        return sliceList.firstOrNull { it is FrameSlice } ?: -1

    }

    /**
     * 获取最后一个片段
     */
    fun getLastSection(): Any {
        return sliceList.lastOrNull { it is FrameSlice } ?: -1
    }

    /**
     * 获取轨道总距离
     */
    fun getTotalDistance(): Float {
        if (sliceList.isEmpty()) return 0f
        val pixelScale = sliceListener.getPixelScale()
        // Gap widths count toward the total.
        return sliceList.map { it.getWidth(pixelScale) }.sum()
    }


    fun getSelectClickedSlice() = selectClickedSlice

    fun getSelectedSection(): FrameSlice? = sliceList.getOrNull(
        selectSliceIndex
    ) as? FrameSlice

    fun getSelectSliceIndex() = selectSliceIndex

    fun getSliceModel(position: Int): Slice2? {
        return sliceList.getOrNull(position)
    }

    fun getTrimmedDurationBefore(modelIndex: Int): Long {
        // Uses end minus start of each clip before modelIndex. subList throws if modelIndex is
        // negative or above the size.
        return sliceList.subList(0, modelIndex).filterIsInstance<FrameSlice>().sumOf { s ->
            s.getEndTime() - s.getStartTime()
        }
    }

    fun getSliceList() = sliceList

    fun getSliceCount() = sliceList.size

    /**
     * 获取总时长
     */
    fun getTotalDuration(): Long {
        if (sliceList.isEmpty()) {
            return 0L
        }
        // Only clips contribute; gaps carry no duration here.
        return sliceList.filterIsInstance<FrameSlice>().sumOf { it.getDuration() }
    }

    /**
     * 将片段索引号转换为轨道索引号
     */
    fun toTimelineIndex(sliceIndex: Int): Int {
        // Out-of-range indices give -1; otherwise the listener resolves the slice's id.
        if (sliceList.size <= sliceIndex || sliceIndex < 0) {
            return -1
        }
        return getSliceIndexById(sliceList[sliceIndex].getId())
    }


    /**
     * 获取片段的滚动位置
     * 使用当前倍速
     */
    fun getSliceProgressRange(sliceIndex: Int): Pair<Float, Float> {
        var sliceStart = 0f
        val pixelScale = sliceListener.getPixelScale()
        // A match returns from inside the loop. Otherwise forEachIndexed yields Unit, and let
        // turns it into -1 to -1.
        return sliceList.forEachIndexed { index, slice ->
            val width = slice.getWidth(pixelScale)
            if (index == sliceIndex) {
                return sliceStart to sliceStart + width
            }
            sliceStart += width
        }.let { -1f to -1f }
    }

    /**
     * Counts clips only. In [G, F, G, F], position 1 gives model index 3.
     */
    fun getModelIndexOfSection(slicePosition: Int): Int {
        var sectionIndex = -1
        sliceList.forEachIndexed { index, slice ->
            if (slice is FrameSlice) {
                sectionIndex++
                if (slicePosition == sectionIndex) {
                    return index
                }
            }
        }
        return -1
    }

    fun getTouchTransitionIndex() = touchTransitionIndex

    fun getSliceIndexById(sliceId: String): Int {
        return sliceListener.getSliceIndex(sliceId)
    }

    fun isIndexOutOfRange(index: Int): Boolean {
        val size = sliceList.size
        return index < 0 || size <= index
    }

    fun isCropSlice() = cropSlice

    fun isEditMode() = editMode

    fun hasSlices() = sliceList.isNotEmpty()

    fun getDistanceToSliceIndex(
        targetIndex: Int, targetProgress: Float, timeDistanceFactor: Float? = null
    ): Float {

        // An invalid index gives distance 0.
        if (isIndexOutOfRange(targetIndex)) {
            return 0f
        }
        val factor = timeDistanceFactor ?: sliceListener.getPixelScale()
        var distance = 0f
        // This is the inverse of findSliceAtDistance: full widths before the target plus a
        // progress share of the target itself.
        sliceList.forEachIndexed { index, slice ->
            if (index < targetIndex) {
                distance += slice.getWidth(factor)
            } else if (index == targetIndex) {
                distance += slice.getWidth(factor) * targetProgress
            }
        }
        return distance
    }


}
