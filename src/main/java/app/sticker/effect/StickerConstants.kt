package app.sticker.effect

/**
 * The types of a sticker laid on a note (CapaPasterBaseModel.stickerType).
 */
object StickerConstants {
    /** A sticker of the neptune sticker library, such as a cover template's image. */
    const val NEPTUNE_TYPE = 5
}
