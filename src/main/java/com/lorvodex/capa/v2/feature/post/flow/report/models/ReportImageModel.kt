package com.lorvodex.capa.v2.feature.post.flow.report.models

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/** An image note's part of the request: its cover is the first image. */
class ReportImageModel {
    var cover: CoverModel? = null
    var images: List<ImageModel>? = null

    class CoverModel(var path: String = "")

    /** One image of the note, with the stickers placed on it (checked before posting, not sent). */
    class ImageModel(var path: String = "", @Transient var pasterBeanList: List<CapaPasterBaseModel>? = null)
}
