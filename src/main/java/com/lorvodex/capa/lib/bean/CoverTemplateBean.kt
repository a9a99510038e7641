package com.lorvodex.capa.lib.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A video cover template from the server (FontService.getCoverTemplates): its preview image and
 * the titles, texts and image stickers it lays on the cover.
 */
@Keep
class CoverTemplateBean(
    @SerializedName("template_id")
    var templateId: String? = null,
    @SerializedName("preview_url")
    var previewUrl: String? = null,
    var titles: List<Title>? = null,
    var texts: List<Text>? = null,
    @SerializedName("image_stickers")
    var imageStickers: List<ImageSticker>? = null
)
