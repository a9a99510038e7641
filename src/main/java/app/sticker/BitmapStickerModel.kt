/*
 * Holds the state of one bitmap or emoji sticker placed on a canvas: text, position, a 9-value
 * transform matrix, bitmap file and category, plus the timing, compose and placement fields
 * required by StickerModel2. Parcelable lets instances cross Android components, and cloneModel
 * gives an editable copy.
 */
package app.sticker

import android.graphics.Rect
import android.os.Parcelable
import app.sticker.effect.SpaceNeptuneSticker
import app.tags.serialize.SerializeOption
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BitmapStickerModel(
    var text: String?,
    var left: Float?,
    var top: Float?,
    var isDyna: Int = 0,
    var index: Int = 0,
    var matrix: FloatArray = FloatArray(9),
    var bitmapFile: String = "",
    var bitmapType: Int = 0,
    var emojiUnicode: String?,
    var firstCategory: String = "",
    var subCategory: String = "",
    var isLocalStickerModel: Boolean = false,
    @field:SerializeOption(deserialize = false, serialize = false)
    var neptune: SpaceNeptuneSticker ?,
    override var startTime: Long = 0,
    override var showDuration: Long = 0,
    override var composeMatrix: FloatArray = FloatArray(5),
    override var composeBitmapFile: String = "",
    override var id: Int =0,
    override var level: Int = 0,
    override var pasterScale: Float,
    override var pasterPosition: Rect
) : StickerModel2, Parcelable {

    /**
     * Leaves text empty, left, top, emojiUnicode and neptune null, pasterScale at 1.0 and
     * pasterPosition an empty Rect.
     */
    constructor() : this(
        "",
        null,
        null,
        0,
        0,
        FloatArray(9),
        "",
        0,
        null,
        neptune = null,
        startTime = 0,
        showDuration = 0,
        composeMatrix = FloatArray(5),
        composeBitmapFile = "",
        id = 0,
        level = 0,
        pasterScale = 1.0f,
        pasterPosition = Rect()
    )

    /**
     * Clones matrix and composeMatrix, so changing the copy's transforms leaves this one
     * unchanged, but it passes on the same neptune and pasterPosition objects.
     */
    fun cloneModel(): BitmapStickerModel {
        return BitmapStickerModel(text, left, top, isDyna, index, matrix.clone(), bitmapFile, bitmapType, emojiUnicode, firstCategory, subCategory, isLocalStickerModel, neptune, startTime, showDuration, composeMatrix.clone(), composeBitmapFile, id, level, pasterScale, pasterPosition)
    }

    /**
     * Prints only text, position and bitmapFile.
     */
    override fun toString(): String {
        return "BitmapStickerModel(text=$text, left=$left, top=$top, bitmapFile='$bitmapFile')"
    }
}
