/*
 * Models a locally stored sticker whose id is its private unicode string, while its name and
 * category are both the fixed text "local".
 */
package sticker.model

import app.sticker.effect.StickerConstants

/**
 * 本地贴纸
 */
class LocalSticker(val resourceId: Int, private val unicode: String, isSpace: Boolean = false, val firsImgPath: String): StickerConstants(isSpace) {

    override fun getStickerId(): String = unicode
    override var firstCategory: String = "local"
    override fun getStickerType(): Int = LOCAL_STCIKER_TYPE
    override fun getStickerName(): String = "local"

    companion object {

        /**
         * Spacer entry with resource id -1.
         */
        fun createDefault() : LocalSticker {
            return LocalSticker(-1, "", true, "")
        }
    }
}
