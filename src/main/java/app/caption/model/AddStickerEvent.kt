package app.caption.model

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * Asks the sticker container to add [model] ([isNew] when the user just made it), uploading its
 * image when [needUpload] and opening text input on it when [selectForInput].
 */
data class AddStickerEvent(
    val model: CapaPasterBaseModel,
    val isNew: Boolean,
    val needUpload: Boolean = true,
    val selectForInput: Boolean = false
)
