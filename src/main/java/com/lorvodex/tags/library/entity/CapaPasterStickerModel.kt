package com.lorvodex.tags.library.entity

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.gson.annotations.SerializedName
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * An image sticker (emoji, library sticker or watermark) laid over an image or video. Beside the
 * base model's placement it keeps what the sticker is: its id and name, the emoji or library
 * sticker it came from, and the address a location watermark shows.
 */
class CapaPasterStickerModel : CapaPasterBaseModel() {
    var version: String = ""
    var stickerId: String = ""
    var stickerName: String = ""
    var emoji: EmojiBean? = null
    var stickerInfo: StickerInfoBean? = null
    var address: AddressBean? = null

    /** A scale the sticker carries from its draft or template; when set it is used in place of pasterScale. */
    @SerializedName("custom_scale")
    private var customScale: Float? = null

    fun getCustomScale(): Float? = customScale

    override fun clone(): CapaPasterBaseModel =
            CapaPasterStickerModel().also {
                copyInto(it)
                // The copy sits one level above the source and has no view yet.
                it.pasterLevel = pasterLevel + 1
                it.pasterViewId = -1
                it.pasterPosition = Rect(pasterPosition)
                it.pasterImageBitmap = pasterImageBitmap?.let { bitmap -> Bitmap.createBitmap(bitmap) }
            }

    override fun cloneWithId(): CapaPasterBaseModel =
            clone().apply { pasterViewId = this@CapaPasterStickerModel.pasterViewId }

    private fun copyInto(copy: CapaPasterStickerModel) {
        copy.startTime = startTime
        copy.endTime = endTime
        copy.pasterClipFloor = pasterClipFloor
        copy.pasterImagePath = pasterImagePath
        copy.pasterScale = pasterScale
        copy.stickerType = stickerType
        copy.stickerSubType = stickerSubType
        copy.pasterRotation = pasterRotation
        copy.pasterDrawablePath = pasterDrawablePath
        copy.pasterImageDrawable = pasterImageDrawable
        copy.version = version
        copy.stickerId = stickerId
        copy.stickerName = stickerName
        copy.emoji = emoji
        copy.stickerInfo = stickerInfo
        copy.address = address
        copy.customScale = customScale
    }

    /** The emoji a sticker was made from, by its unicode text. */
    class EmojiBean(var unicode: String = "")

    /** The library sticker a sticker was made from: its id and first category. */
    class StickerInfoBean(var id: String? = null, var firstCategory: String? = null)

    /** The place a location watermark shows: its name, its city and the city's spelling. */
    class AddressBean(var name: String? = null, var cityName: String? = null, var cityNameSpell: String? = null)
}
