/*
 * Turns a saved sticker draft into a flat list of paster models: each bitmap sticker and each
 * watermark sticker becomes a CapaPasterStickerModel, and each floating entry is wrapped in a
 * TagPasterModel. Bitmap and watermark entries take the draft's version string and a position Rect
 * offset by 20dp, converted with the system display metrics. One try block covers all three loops,
 * so any exception ends conversion and the method returns whatever was already added.
 */
package capa.sticker.convert

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue

import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

import app.capa.commons2.BitmapIo
import app.capa.commons2.CapaLog
import app.sticker.StickerModel
import app.sticker.TagPasterModel

class StickerModelConverter {
    /**
     * Output order is bitmap stickers, then watermark stickers, then floating entries; a failure
     * in a later loop keeps the earlier entries but drops the failing one and everything after it.
     */
    fun convertStickerModel(stickerModel: StickerModel): List<CapaPasterBaseModel> {
        val pasterBaseModelList = java.util.ArrayList<CapaPasterBaseModel>()
        try {
            for (bitmapStickerModel in stickerModel.getBitmapStickers()) {
                val pasterBaseModel = CapaPasterStickerModel()
                pasterBaseModel.setVersion(stickerModel.getVersion().toString())
                // Index 0 is used as the width and index 1 as the height when the bounds are built
                // below.
                val size = BitmapIo.getSize(bitmapStickerModel.getComposeBitmapFile())
                val x: Float? = bitmapStickerModel.left
                val x1: Float? = bitmapStickerModel.top
                // A missing coordinate becomes 0; toInt truncates toward zero, so 12.9 gives 12
                // and -3.7 gives -3.
                val left: Int = x?.toInt() ?: 0
                val top: Int = x1?.toInt() ?: 0
                // Bitmap bounds widened by 20dp on every side
                val rect = Rect(
                    left - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().getDisplayMetrics())
                        .toInt(), top - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20F, Resources.getSystem().getDisplayMetrics()
                    )
                        .toInt(), left + size[0] + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20F, Resources.getSystem().getDisplayMetrics()
                    )
                        .toInt(), top + size[1] + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20F, Resources.getSystem().getDisplayMetrics()
                    )
                        .toInt()
                )
                // At density 2, 20dp is 40px, so left 100, top 50 and a 200x80 bitmap give
                // Rect(60, 10, 340, 170).
                pasterBaseModel.setPasterPosition(rect)
                pasterBaseModel.setStickerName(bitmapStickerModel.getFirstCategory())
                pasterBaseModel.setPasterImagePath(bitmapStickerModel.getComposeBitmapFile())
                pasterBaseModel.setPasterScale(bitmapStickerModel.getPasterScale())
                val emojiUnicode = bitmapStickerModel.getEmojiUnicode()
                // The emoji here and the sticker info below are set only when the source value is
                // non-null; otherwise the setter is never called.
                if (emojiUnicode != null) {
                    pasterBaseModel.setEmoji(
                        CapaPasterStickerModel.EmojiBean(
                            emojiUnicode
                        )
                    )
                }
                val neptune = bitmapStickerModel.getNeptune()
                if (neptune != null) {
                    pasterBaseModel.setStickerInfo(
                        CapaPasterStickerModel.StickerInfoBean(
                            neptune.getId(),
                            neptune.getFirstCategory()
                        )
                    )
                }
                pasterBaseModel.setStickerType(bitmapStickerModel.getBitmapType())
                pasterBaseModelList.add(pasterBaseModel)
            }
            for (waterMarkStickerModel in stickerModel.getWaterMarkStickers()) {
                val pasterBaseModel = CapaPasterStickerModel()
                pasterBaseModel.setVersion(stickerModel.getVersion().toString())
                // Only the top-left corner comes from the matrix translation; right and bottom stay at -1000
                val rect = Rect(
                    waterMarkStickerModel.matrix[2].toInt() - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20F, Resources.getSystem().getDisplayMetrics()
                    ).toInt(),
                    waterMarkStickerModel.matrix[5].toInt() - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20F, Resources.getSystem().getDisplayMetrics()
                    ).toInt(),
                    -1000,
                    -1000
                )
                // At density 2, a matrix[2] of 300.6 and a matrix[5] of 120 give Rect(260, 80,
                // -1000, -1000), because the translation is truncated before the 40px is
                // subtracted.
                pasterBaseModel.setPasterPosition(rect)
                pasterBaseModel.setStickerId(waterMarkStickerModel.getId())
                pasterBaseModel.setPasterScale(waterMarkStickerModel.getPasterScale())
                val text = waterMarkStickerModel.getText()
                // Without text the name is never set, whereas bitmap stickers always take their
                // name from the first category.
                if (text != null) {
                    pasterBaseModel.setStickerName(text)
                }
                pasterBaseModel.setPasterImagePath(waterMarkStickerModel.getImagePath())
                pasterBaseModel.setStickerType(waterMarkStickerModel.getStickerType())
                pasterBaseModelList.add(pasterBaseModel)
            }
            for (floating in stickerModel.getFloating()) {
                // Floating entries carry only their tag bean; no version, position or scale is set
                // on them here.
                val pasterBaseModel = TagPasterModel()
                pasterBaseModel.setTagBean(floating)
                pasterBaseModelList.add(pasterBaseModel)
            }
        } catch (e: Exception) {
            // The exception is logged at debug level and swallowed, so callers see only a shorter
            // list, not a failure.
            CapaLog.logDebugWithThrowable("StickerModelConvertUtil", "图片编辑草稿箱恢复，贴纸异常", e)
        }
        return pasterBaseModelList
    }
}
