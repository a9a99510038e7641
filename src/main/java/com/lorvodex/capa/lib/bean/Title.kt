package com.lorvodex.capa.lib.bean

import app.resource.cache.ResourceCache
import com.google.gson.annotations.SerializedName

/**
 * A title of a cover template: its default text in the font at [fontUrl], placed at [pos].
 */
@androidx.annotation.Keep
data class Title(val id: String?,
                 @SerializedName("default_text") val defaultText: String?,
                 @SerializedName("font_url") val fontUrl: String?,
                 val angle: Float?,
                 val pos: Pos?,
                 val floor: Int?) {
    /** The downloaded font, or "" while it is not (or no font is named). */
    val fontLocal: String
        get() = ResourceCache.getCachedResPath(fontUrl ?: "")
}
