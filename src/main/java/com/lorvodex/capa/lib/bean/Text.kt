package com.lorvodex.capa.lib.bean

import app.resource.cache.ResourceCache
import com.google.gson.annotations.SerializedName

/**
 * A text of a cover template: its default text, font and colours (background, shadow with its
 * offset, border), placed at [pos].
 */
@androidx.annotation.Keep
data class Text(val id: String?,
                @SerializedName("default_text") val defaultText: String?,
                @SerializedName("font_url") val fontUrl: String?,
                @SerializedName("font_color") val fontColor: String?,
                @SerializedName("background_color") val backgroundColor: String?,
                @SerializedName("shadow_color") val shadowColor: String?,
                @SerializedName("shadow_offset") val shadowOffset: Pos?,
                @SerializedName("border_color") val borderColor: String?,
                @SerializedName("border_width") val borderWidth: Float?,
                val angle: Float?,
                val pos: Pos?,
                val floor: Int?) {
    /** The downloaded font, or "" while it is not (or no font is named). */
    val fontLocal: String
        get() = ResourceCache.getCachedResPath(fontUrl ?: "")
}
