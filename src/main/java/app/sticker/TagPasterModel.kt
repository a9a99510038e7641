/*
 * A sticker model with an optional FloatingStickModel tag. Cloning copies most paster fields into
 * a new instance, and a second variant of the clone keeps the original view id.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.Rect
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

class TagPasterModel : CapaPasterBaseModel() {
    var tagBean: FloatingStickModel? = null
        set

    /**
     * The clone sits one level above its source and gets an empty image path, a view id of -1, a
     * new Rect copied from the source position and a bitmap built from the source one; the
     * drawable reference is shared.
     */
    override fun clone(): CapaPasterBaseModel =
            TagPasterModel().apply {
                tagBean = this@TagPasterModel.tagBean?.copy()
                startTime = this@TagPasterModel.startTime
                endTime = this@TagPasterModel.endTime
                pasterClipFloor = this@TagPasterModel.pasterClipFloor
                pasterLevel = this@TagPasterModel.pasterLevel + 1
                pasterImagePath = ""
                pasterScale = this@TagPasterModel.pasterScale
                pasterPosition = Rect(this@TagPasterModel.pasterPosition)
                pasterImageBitmap = this@TagPasterModel.pasterImageBitmap?.let {
                    Bitmap.createBitmap(it)
                }
                pasterViewId = -1
                stickerType = this@TagPasterModel.stickerType
                pasterRotation = this@TagPasterModel.pasterRotation
                pasterDrawablePath = this@TagPasterModel.pasterDrawablePath
                pasterImageDrawable = this@TagPasterModel.pasterImageDrawable
                stickerSubType = this@TagPasterModel.stickerSubType
            }

    /**
     * Reuses clone, then replaces the -1 view id with the source's pasterViewId.
     */
    override fun cloneWithId(): CapaPasterBaseModel =
            clone().apply {
                pasterViewId = this@TagPasterModel.pasterViewId
            }
}
