package com.lorvodex.capa.v2.feature.videoedit.modules.text.module

import com.google.gson.annotations.SerializedName

/**
 * A text style's font: where it is downloaded from, its md5, and the local file once downloaded.
 */
class FontStyleBean(
        var name: String = "",
        var url: String = "",
        var md5: String? = null,
        @SerializedName("font_path")
        var fontPath: String = ""
)
