package com.lorvodex.capa.lib.bean

import app.resource.cache.ResourceCache
import com.google.gson.annotations.SerializedName

@androidx.annotation.Keep
data class ImageSticker(val angle: Float?,
                        val pos: Pos?,
                        @SerializedName("image_url") val imageUrl: String?,
                        val floor: Int?,
                        val id: String?,
                        @SerializedName("disable_wrapperViewToFront") val disableFloor: Boolean?
                        ) {
    var imageLocal: String = ""
        get() {
            // An empty value (null when Gson built the object) means not yet resolved, so the lookup repeats on each read while the
            // cache returns empty, and a null imageUrl is looked up as "".
            if (field.isNullOrEmpty()) {
                field = ResourceCache.getCachedResPath(imageUrl ?: "")
            }
            return field
        }
}
