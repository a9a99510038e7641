/*
 * Holds a Gson-mapped text style, an icon plus an optional font and stroke, and exposes it as a
 * downloadable resource whose URL, checksum and local path all come from the font.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.text.module

import app.capa.core.edit.model.CropModeSwitchMap
import app.capa.model.DownloadableResource
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as KeepClass

/**
 * 文字样式
 */
@KeepClass
class TextStyleBeanV2(
        var id: String = "",
        var icon: String = "",
        @SerializedName("font")
        var fontBean: FontStyleBean? = null,
        @SerializedName("stroke_style")
        var strokeBean: TextStrokeBeanV2? = null
) : CropModeSwitchMap, DownloadableResource {

    /**
     * The stroke is deep-copied, but the font object is shared, so calling setLocalPath on a copy
     * also changes the original's font path.
     */
    fun clone(): TextStyleBeanV2 {
        return TextStyleBeanV2(
                id = id,
                icon = icon,
                fontBean = fontBean,
                strokeBean = strokeBean?.clone()
        )
    }

    override fun getUniqueId(): Int {
        return 0
    }

    override fun getImgPath(): String {
        return icon
    }

    /**
     * With no font, the URL and local path fall back to empty strings, and setLocalPath does
     * nothing.
     */
    override fun getDownloadUrl(): String {
        return fontBean?.url ?: ""
    }

    override fun getDownloadMd5(): String? {
        return fontBean?.md5
    }

    override fun getLocalPath(): String {
        return fontBean?.fontPath ?: ""
    }

    override fun setLocalPath(fontPath: String) {
        fontBean?.fontPath = fontPath
    }
}
