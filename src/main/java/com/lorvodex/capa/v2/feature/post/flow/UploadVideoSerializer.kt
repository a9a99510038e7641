/*
 * Serializes an UploadVideoBean with Gson's default mapping, then prunes the tree. filter is
 * removed when its strength is zero, negative or missing, cover when it is null, and transitions
 * when videoTransition is null or empty.
 */
package com.lorvodex.capa.v2.feature.post.flow

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorvodex.capa.lib.bean.UploadVideoBean
import java.lang.reflect.Type

class UploadVideoSerializer : JsonSerializer<UploadVideoBean> {

    override fun serialize(src: UploadVideoBean, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val elements = Gson().toJsonTree(src) as JsonObject
        if ((src.filter?.strength ?: 0F) <= 0F) {
            elements.remove("filter")
        }
        if (src.cover == null) {
            elements.remove("cover")
        }

        if (src.colv.isNullOrEmpty()) {
            elements.remove("colv")
        } else {
            // The string is Base64-encoded from its UTF-8 bytes, with no padding and no line
            // breaks. For example, "ab" becomes "YWI".
            elements.addProperty("colv", Base64.encodeToString((src.colv!!).toByteArray(Charsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP))
        }

        if (src.videoTransition.isNullOrEmpty()) {
            elements.remove("transitions")
        }
        return elements
    }
}
