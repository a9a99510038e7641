package com.lorvodex.capa.lib.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * One image of an image note as it is posted: its file on the device, the id its upload got
 * (empty until uploaded) and the stickers placed on it (checked before posting, not sent).
 */
class UploadImageBean(
    var path: String = "",
    @SerializedName("file_id")
    var fileId: String = "",
    @Transient var pasterBeanList: List<CapaPasterBaseModel>? = null
) {
    fun isUploaded() = fileId.isNotEmpty()
}
