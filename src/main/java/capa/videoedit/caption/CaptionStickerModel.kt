/*
 * Holds a timed list of caption segments for one video sticker and reads or edits the segment
 * active at a playback timestamp. Time lookups filter the list by inclusive bounds and act on the
 * first match. clone builds new caption segments and a deep-copied style bean but shares the view
 * reference. differsFrom checks style, scale, position, text and durations to tell whether
 * anything was edited.
 */
package capa.videoedit.caption

import app.capa.textedit.widget.BaseStickerView
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CaptionTextModel
import java.lang.ref.SoftReference
import xy.common.annotation.ExcludeField

class CaptionStickerModel : CapaVideoTextModel() {

    companion object {
        const val DEFAULT_STYLE_ID = 26
        const val CAPTION_FONT = "HYZhengYuan-85W.ttf"
        const val DEFAULT_TEXT_SIZE = 22
    }

    /**
     * When null, time lookups find nothing and getTextAt returns an empty string.
     */
    var captionList: MutableList<CaptionTextModel>? = null

    /**
     * Soft reference so the model does not keep the view alive; clone passes on this same
     * reference.
     */
    @ExcludeField
    var captionView: SoftReference<BaseStickerView>? = null

    // Captions whose time range contains the given timestamp
    private fun filterCaptionsAt(timeStamp: Long): List<CaptionTextModel>? {
        return captionList?.filter {
            // Both ends are inclusive, so a timestamp of 2000 matches a caption ending at 2000 and
            // one starting at 2000; callers take the first in list order.
            timeStamp >= it.starTime && timeStamp <= it.endTime
        }
    }

    override fun clone(): CaptionStickerModel {
        val cloneModel = CaptionStickerModel()
        val cloneCaptionList = arrayListOf<CaptionTextModel>()
        captionList?.forEach {
            // Only text and times are copied; other CaptionTextModel fields keep their defaults.
            val captionModel = CaptionTextModel()
            captionModel.text = it.text
            captionModel.starTime = it.starTime
            captionModel.endTime = it.endTime
            cloneCaptionList.add(captionModel)
        }
        cloneModel.pasterPosition = pasterPosition
        cloneModel.pasterViewId = pasterViewId
        cloneModel.pasterRotation = pasterRotation
        cloneModel.scale = scale
        cloneModel.pasterScale = pasterScale
        cloneModel.captionList = cloneCaptionList
        cloneModel.captionView = captionView
        cloneModel.styleId = styleId
        cloneModel.textStyleBean = textStyleBean?.deepCopy()
        return cloneModel
    }

    fun setTextAt(timeStamp: Long, text: String) {
        val captions = filterCaptionsAt(timeStamp)
        // If no caption covers timeStamp, the text is silently dropped.
        captions?.firstOrNull()?.text = text
    }

    fun getTextAt(timeStamp: Long): String {
        val captions = filterCaptionsAt(timeStamp)
        return captions?.firstOrNull()?.text ?: ""
    }

    fun updateTextAt(timeStamp: Long, updateText: String) {
        val captions = filterCaptionsAt(timeStamp)
        captions?.firstOrNull()?.text = updateText
    }

    fun differsFrom(target: CaptionStickerModel?): Boolean {
        if (target == null) return true
        if (styleId != target.styleId) return true
        if (textStyleBean?.styleName() != target.textStyleBean?.styleName()) return true
        if (textStyleBean?.styleKey() != target.textStyleBean?.styleKey()) return true
        if (scale != target.scale) return true
        // A null position on this model never counts as a difference.
        if (pasterPosition != null && pasterPosition != target.pasterPosition) return true
        if (hasTextChanged(target)) return true
        if (hasDurationChanged(target)) return true
        return false
    }

    fun hasTextChanged(target: CaptionStickerModel?): Boolean {
        target ?: return false
        val originList = target.captionList
        // Both lists null gives equal sizes and ends in false; exactly one null makes the sizes
        // differ.
        if (originList?.size != captionList?.size) return true
        val curList = captionList ?: return false
        curList.forEachIndexed { index, captionTextModel ->
            if (captionTextModel.text != originList?.get(index)?.text) {
                return true
            }
        }
        return false
    }


    /**
     * Walks only the current captions by index, so a target with fewer captions counts as changed,
     * but extra target captions do not.
     */
    fun hasLengthChanged(target: CaptionStickerModel?): Boolean {
        target ?: return false
        val curList = captionList ?: return false
        val targetList = target.captionList
        curList.forEachIndexed { index, captionTextModel ->
            val curLength = captionTextModel.text.length
            // This return exits hasLengthChanged itself, since forEachIndexed is inline.
            val targetLength = targetList?.getOrNull(index)?.text?.length ?: return true
            if (curLength != targetLength) {
                return true
            }
        }
        return false
    }

    fun hasDurationChanged(target: CaptionStickerModel?): Boolean {
        target ?: return false
        val curList = captionList ?: return false
        val targetList = target.captionList
        curList.forEachIndexed { index, captionTextModel ->
            val curDuration = captionTextModel.duration
            // A missing target entry or null duration reports a change at once.
            val targetDuration = targetList?.getOrNull(index)?.duration ?: return true
            if (curDuration != targetDuration) {
                return true
            }
        }
        return false
    }
}
