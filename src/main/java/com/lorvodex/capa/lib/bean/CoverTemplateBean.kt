package com.lorvodex.capa.lib.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A video cover template from the server (FontService.getCoverTemplates).
 */
@Keep
class CoverTemplateBean(
    @SerializedName("template_id")
    var templateId: String? = null
)
