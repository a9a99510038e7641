/*
 * Keeps one text paster per video slice in step with the slice timeline, and positions and scales
 * each slice on screen through RenderProxy. Slices become time ranges through getClipRange, and
 * createTextModel turns each range into a CapaTextPasterModel that is handed to HowToTextView.
 * Later edits (resize, delete, move) rewrite the start and end times, index and total count on
 * both the model and its TextPasterParams. Most methods first filter the paster list to
 * CapaTextPasterModel, so their indexes count text pasters only. The only shared state is the
 * container size cached by transAndScaleHowToView.
 */
package app.capa.edit.text

import android.graphics.Rect
import android.view.MotionEvent
import app.capa.download.CapaTextPasterModel
import app.capa.download.TextPasterParams
import app.capa.edit.render.RenderProxy
import app.capa.videoedit.player.getClipRange
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.VideoBackgroundBean
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import androidx.lifecycle.MutableLiveData
import media.buffer.ratio.AspectRatio
import kotlin.collections.firstOrNull
import xy.utils.device.StringUtils
import java.util.Collections

class HowToTextPresenter(private val howToTextContainer: HowToTextView) : TimelineEditor {

    /**
     * Last non-null container size given to transAndScaleHowToView; both stay 0 until the first
     * such call.
     */
    private var containerWidth: Int = 0
    private var containerHeight: Int = 0

    /**
     * Gives one range per slice, in slice order, and an empty list for no slices.
     */
    override fun toTimeRanges(sliceList: MutableList<Slice>): List<Pair<Long, Long>> {
        val sliceCount = sliceList.size
        return ArrayList<Pair<Long, Long>>().apply {
            (0 until sliceCount).forEach { index -> add(getClipRange(sliceList, index)) }
        }
    }

    // Index of the first text paster whose text is present but empty, or -1.
    override fun countPasterModels(pasterModelList: MutableList<CapaPasterBaseModel>): Int {
        // A paster whose params holder or text is null is skipped rather than matched.
        val filterIs = pasterModelList.filterIsInstance<CapaTextPasterModel>()
        filterIs.forEachIndexed { index, model ->
            if (model.getTextParamsData()?.value?.getText()?.isEmpty() == true) {
                return index
            }
        }
        return -1
    }

    /**
     * Only touches outside the rect are reported to the view; touches inside are ignored here.
     */
    override fun handleFloatTouch(event: MotionEvent, floatLayoutRect: Rect) {
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        if (!floatLayoutRect.contains(touchX, touchY)) {
            howToTextContainer.onTouchOutside()
        }
    }

    /**
     * updateIndex counts text pasters only; an out-of-range index or missing params makes this a
     * no-op.
     */
    override fun updateTimeRange(pasterModelList: MutableList<CapaPasterBaseModel>, updateIndex: Int, startTime: Long, endTime: Long) {
        val pasterList = pasterModelList.filterIsInstance<CapaTextPasterModel>()
        var curPaster = pasterList.getOrNull(updateIndex) ?: return
        val captionModel = curPaster.getTextParams() ?: return

        // Only the new length is taken from startTime and endTime; the paster keeps its own start.
        // Example: params 1000..3000 and new range 5000..9000 give duration 4000, diffTime
        // 4000-2000=2000, newEndTime 1000+4000=5000.
        val duration = endTime - startTime
        val diffTime = duration - (captionModel.getEndTime() - captionModel.getStartTime())
        val newEndTime = duration + captionModel.getStartTime()

        // The end is written to both the model and its params so the two agree.
        curPaster.endTime = newEndTime
        curPaster.getTextParams()?.setEndTime(newEndTime)

        // Shift all following pasters by the change in duration.
        (updateIndex + 1 until pasterList.size)
            .forEach { index ->
                curPaster = pasterList.getOrNull(index) ?: return@forEach
                // Each later paster keeps its length and moves by diffTime, read from the model's
                // own fields rather than its params.
                val newStartTime = curPaster.startTime + diffTime
                val newEndTime2 = curPaster.endTime + diffTime
                curPaster.startTime = newStartTime
                curPaster.endTime = newEndTime2
                curPaster.getTextParams()?.setStartTime(newStartTime)
                curPaster.getTextParams()?.setEndTime(newEndTime2)
            }
    }

    override fun transAndScaleHowToView(sliceList: List<Slice>, containerW: Int?, containerH: Int?,
            renderProxy: RenderProxy, curSliceIndex: Int, textColor: String?) {

        // Non-null sizes refresh the cache before use, so later calls can pass null and reuse
        // them.
        containerW?.let { containerWidth = it }
        containerH?.let { containerHeight = it }
        val containerWidth: Int = containerW ?: this.containerWidth
        val containerHeight: Int = containerH ?: this.containerHeight
        val centerHeight: Int = containerHeight / 2
        // A slice is lifted only when its height at full container height stays below this 3/4
        // cap.
        val maxThumbLength: Float = (containerHeight * 0.75f)

        (0 until sliceList.size).forEach { index ->
            val slice = sliceList[index]
            val thumbW: Int = slice.videoMetadata.rotatedWidth
            val thumbH: Int = slice.videoMetadata.rotatedHeight
            // Example: 1920x1080 gives ratio 1.78; with containerHeight 1000, curThumbLength is
            // 562.5, under the cap of 750. So curVideoViewHeight is 281, the offset is
            // 500-(150+281)=69, and the translate is -69.
            val ratio: Float = thumbW / thumbH.toFloat()
            val curThumbLength: Float = (containerHeight / ratio)
            if (maxThumbLength > curThumbLength) {
                val curVideoViewHeight: Int = (curThumbLength / 2).toInt()
                val mTranslateY: Float =
                    -computeCenterOffset(centerHeight, ((maxThumbLength - curThumbLength) * 0.8).toInt(), curVideoViewHeight)
                renderProxy.setTranslate(0f, mTranslateY, index)
            }
            // Slices narrower than the AspectRatio ratio get the width they would have at full
            // height. Wider ones get containerWidth, which fails the check below and so is never
            // scaled.
            val scalePercentage: Int = if (ratio < AspectRatio.getInstance().getRatio()) {
                (ratio * containerHeight).toInt()
            } else {
                containerWidth
            }
            if (scalePercentage < containerWidth) {
                // Example: ratio 0.5625 at height 1000 gives 562; with width 800 the scale is
                // 800/562≈1.42.
                val scale: Float = computeScale(scalePercentage, containerWidth)
                // When curSliceIndex is 0, 1 is subtracted from every slice's scale.
                val curScale: Float = if (curSliceIndex == 0) scale - 1 else scale
                renderProxy.setScale(curScale, index)
            }
        }
        // The background is set once after all slices; a null color falls back to
        // DEFAULT_BG_COLOR.
        setBackground(renderProxy, textColor)
    }

    private fun computeScale(videoWidth: Int, canvasWidth: Int): Float {
        return (canvasWidth * 1.0f) / videoWidth
    }


    private fun computeCenterOffset(centerY: Int, transY: Int, videoActualHeight: Int): Float {
        return centerY - (transY + videoActualHeight).toFloat()
    }

    /**
     * Indexes are renumbered first, with the full list size (every paster type) as the total; then
     * pasters from delIndex onward are moved earlier by delTime.
     */
    override fun removePaster(pasterModelList: MutableList<CapaPasterBaseModel>, delIndex: Int, delTime: Long) {
        resetPasterIndexes(pasterModelList, pasterModelList.size)
        updatePasterTime(pasterModelList, delIndex, delTime)
    }

    override fun loadTextModels(textModelList: List<CapaTextPasterModel>) {
        textModelList.forEach { howToTextContainer.addTextModel(it) }
    }

    /**
     * fromIndex and toIndex are positions in the full paster list.
     */
    override fun moveTimeRange(pasterModelList: MutableList<CapaPasterBaseModel>, timeList: List<Pair<Long, Long>>, fromIndex: Int, toIndex: Int) {
        swapPasters(timeList, pasterModelList, fromIndex, toIndex)
    }

    /**
     * Creates a fresh model for each range with the default color, then notifies the view once
     * after all are added.
     */
    override fun resetTimeRanges(list: List<Pair<Long, Long>>) {
        (list.indices).forEach { position ->
            val textModel = createTextModel(list[position], position, list.size, DEFAULT_BG_COLOR)
            howToTextContainer.addTextModel(textModel)
        }
        howToTextContainer.onTextModelsAdded()
    }

    /**
     * Returns only the first text paster's text, or an empty string when there is none or its
     * params are missing.
     */
    override fun serializePasters(pasterModelList: MutableList<CapaPasterBaseModel>): String {
        val textPaster = pasterModelList.filterIsInstance<CapaTextPasterModel>().firstOrNull() ?: return ""
        return textPaster.getTextParams()?.getText() ?: ""
    }

    override fun buildTimeRanges(sliceList: MutableList<Slice>, curStartTime: Long): List<Pair<Long, Long>> {
        return (0 until sliceList.size).map { getClipRange(sliceList, it, curStartTime) }
    }

    /**
     * New models are numbered from curCount, and the total is the existing count plus the new
     * ranges. The color is copied from the first existing text paster. Only the pasters already in
     * the list are then renumbered from 0 with the new total.
     */
    override fun syncTimeRanges(pasterModelList: MutableList<CapaPasterBaseModel>, timeList: List<Pair<Long, Long>>, curCount: Int) {
        val timelineSize = timeList.size + curCount
        val filterIs = pasterModelList.filterIsInstance<CapaTextPasterModel>()
        val bgColor: String = filterIs.firstOrNull()?.getTextParams()?.getBgColor() ?: DEFAULT_BG_COLOR
        (timeList.indices).forEach { index ->
            val textModel = createTextModel(timeList[index], index + curCount, timelineSize, bgColor)
            howToTextContainer.addTextModel(textModel)
        }
        resetTextIndexes(filterIs, timelineSize)
    }

    companion object {
        /**
         * Used as the text background when no color is given or none can be copied.
         */
        val DEFAULT_BG_COLOR: String = "#675A50"

        /**
         * Both placeholders are read once, when the companion object is initialized.
         */
        val COVER_TEXT_CONTENT = StringUtils.getString(R.string.capa_please_input_course_title)
        val TEXT_INTRODUCE_TEXT = StringUtils.getString(R.string.capa_input_step_introduce)
    }

    /**
     * Slot 0 gets the course title prompt; every other slot gets the step introduction prompt.
     */
    private fun getTextByIndex(index: Int): String {
        return when (index) {
            0 -> COVER_TEXT_CONTENT
            else -> TEXT_INTRODUCE_TEXT
        }
    }

    /**
     * The same index goes to the params constructor and to setIndex; the model's own fields are
     * filled from the finished params.
     */
    private fun createTextModel(sliceTime: Pair<Long, Long>, index: Int, totalCount: Int, bgColor: String): CapaTextPasterModel {
        val sliceStart: Long = sliceTime.first
        val sliceEnd: Long = sliceTime.second
        val params = TextPasterParams(index).apply {
            setStartTime(sliceStart)
            setEndTime(sliceEnd)
            setText(getTextByIndex(index))
            setTotalCount(totalCount)
            setBgColor(bgColor)
            setIndex(index)
        }
        return CapaTextPasterModel().apply {
            set(this.styleId, 0, params.getTextType(), params.getText(), params.getStartTime(), params.getEndTime(), false, "")
            // The params are also wrapped in a holder so later edits can push updated params
            // through setValue().
            setTextParamsData(MutableLiveData<TextPasterParams>().apply { setValue(params) })
        }
    }

    private fun swapPasters(sliceList: List<Pair<Long, Long>>, pasterModelList: MutableList<CapaPasterBaseModel>, fromIndex: Int, toIndex: Int) {
        // After the swap, times are reassigned by position: text paster i takes sliceList[i]. The
        // pasters change order while the ranges stay put, and pasters beyond the list keep their
        // old times.
        Collections.swap(pasterModelList, fromIndex, toIndex)
        val pasters = pasterModelList.filterIsInstance<CapaTextPasterModel>()
        (pasters.indices).forEach { index ->
            val textPaster = pasters[index]
            val textParams = textPaster.getTextParams()
            sliceList.getOrNull(index)?.let {
                textParams?.setIndex(index)
                textParams?.setStartTime(it.first)
                textParams?.setEndTime(it.second)
                textPaster.startTime = it.first
                textPaster.endTime = it.second
                // Pushing the params again lets observers of the holder see the new index and
                // times.
                textPaster.getTextParamsData()?.setValue(textParams)
            }
        }
    }

    /**
     * Both ends of each text paster from delIndex on drop by delTime. The model fields change
     * first and are then copied to its params.
     */
    private fun updatePasterTime(pasterModelList: MutableList<CapaPasterBaseModel>, delIndex: Int, delTime: Long) {
        val pasters = pasterModelList.filterIsInstance<CapaTextPasterModel>()
        (delIndex until pasters.size).forEach {
            val curPaster = pasters.getOrNull(it) ?: return@forEach
            curPaster.startTime = curPaster.startTime - delTime
            curPaster.endTime = curPaster.endTime - delTime
            curPaster.getTextParams()?.also { captionModel ->
                captionModel.setStartTime(curPaster.startTime)
                captionModel.setEndTime(curPaster.endTime)
            }
        }
    }

    private fun setBackground(renderProxy: RenderProxy, textColor: String?) {
        val curTextColor = textColor ?: DEFAULT_BG_COLOR
        renderProxy.setBackground(VideoBackgroundBean.Background("color", curTextColor))
    }

    /**
     * Only the index and total change; times are left alone.
     */
    private fun resetPasterIndexes(pasterModelList: MutableList<CapaPasterBaseModel>, totalCount: Int) {
        val filterIs = pasterModelList.filterIsInstance<CapaTextPasterModel>()
        (filterIs.indices).forEach { i ->
            val model = filterIs[i]
            val textParams = model.getTextParams()
            textParams?.setIndex(i)
            textParams?.setTotalCount(totalCount)
            model.getTextParamsData()?.setValue(textParams)
        }
    }

    /**
     * Same renumbering as resetPasterIndexes, but on a list that is already filtered to text
     * pasters.
     */
    private fun resetTextIndexes(textModelList: List<CapaTextPasterModel>, totalCount: Int) {
        textModelList.indices.forEach { i ->
            val postEdits = textModelList[i]
            val captionParams = postEdits.getTextParams()
            captionParams?.setIndex(i)
            captionParams?.setTotalCount(totalCount)
            postEdits.getTextParamsData()?.setValue(captionParams)
        }
    }
}
