/*
 * Declares timeline operations on text paster models: loading them, turning a paster list into a
 * string or a count, and keeping each paster's time span in step with video slices. A span is a
 * Pair of Long start and end values.
 */
package app.capa.edit.text

import android.graphics.Rect
import android.view.MotionEvent
import app.capa.download.CapaTextPasterModel
import app.capa.edit.render.RenderProxy
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

interface TimelineEditor {

    fun loadTextModels(textModelList: List<CapaTextPasterModel>)

    fun serializePasters(pasterModelList: MutableList<CapaPasterBaseModel>): String

    fun countPasterModels(pasterModelList: MutableList<CapaPasterBaseModel>): Int

    /**
     * Builds start and end pairs from the slice list, given a current start time.
     */
    fun buildTimeRanges(sliceList: MutableList<Slice>,curStartTime: Long): List<Pair<Long, Long>>

    /**
     * Takes the pasters, their time ranges and a current count together.
     */
    fun syncTimeRanges(pasterModelList: MutableList<CapaPasterBaseModel>, timeList: List<Pair<Long, Long>>, curCount: Int)

    fun resetTimeRanges(list: List<Pair<Long, Long>>)

    /**
     * Uses a source index and a target index into the paster list, along with the ranges.
     */
    fun moveTimeRange(pasterModelList: MutableList<CapaPasterBaseModel>, timeList: List<Pair<Long, Long>>,fromIndex: Int,toIndex: Int)

    fun updateTimeRange(pasterModelList: MutableList<CapaPasterBaseModel>, updateIndex: Int, startTime: Long, endTime: Long)

    /**
     * If no container size is given, the width and height default to null, and the text color may
     * also be null.
     */
    fun transAndScaleHowToView(sliceList: List<Slice>,containerW: Int? = null, containerH: Int? = null,renderProxy: RenderProxy,curSliceIndex: Int,textColor: String?)

    fun handleFloatTouch(event: MotionEvent, floatLayoutRect: Rect)

    fun toTimeRanges(slcieList: MutableList<Slice>): List<Pair<Long, Long>>

    /**
     * Takes the paster list, the index of the paster to delete and a time as a Long.
     */
    fun removePaster(
        pasterModelList: MutableList<CapaPasterBaseModel>,
        delIndex: Int,
        delTime:Long)
}
