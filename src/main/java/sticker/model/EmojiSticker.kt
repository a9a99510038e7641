/*
 * Models an emoji sticker that uses its unicode string as both id and name and files it under the
 * localized emoji category.
 */
package sticker.model

import app.sticker.effect.StickerConstants
import com.lorvodex.tags.library.R
import xy.utils.device.StringUtils

/**
 * Emoji贴纸
 */
class EmojiSticker(val resourceId: Int, val unicode: String, isSpace: Boolean = false): StickerConstants(isSpace) {

    override fun getStickerId(): String = unicode
    override fun getStickerName(): String = unicode
    override var firstCategory = StringUtils.getString(R.string.tags_emoji)
    override fun getStickerType(): Int = EMOJI_TYPE

    companion object {

        /**
         * Spacer entry with resource id -1 and no unicode.
         */
        fun createDefault() : EmojiSticker {
            return EmojiSticker(-1, "", true)
        }
    }
}
