/*
 * Serializes an UploadImageBean with Gson's default field mapping, then edits the resulting tree.
 * The file_id key is renamed to fileid. Inside metadata, brightness, color_temperature,
 * contrast_ratio and saturation are removed when their value is exactly 50, graininess when it is
 * zero, negative or absent, and filter when its name is empty. The edited tree is returned
 * directly.
 */
package com.lorvodex.capa.v2.feature.post.flow

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorvodex.capa.lib.bean.UploadImageBean
import java.lang.reflect.Type

class UploadImageSerializer : JsonSerializer<UploadImageBean> {
    override fun serialize(src: UploadImageBean, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A separate Gson instance is used rather than context, so this serializer does not call
        // itself on the same bean.
        val jsonObject = Gson().toJsonTree(src) as JsonObject

        val fileId = jsonObject.get("file_id")?.asString
        if (fileId != null) {
            jsonObject.remove("file_id")
            jsonObject.addProperty("fileid", fileId)
        }

        val imageMeta = jsonObject.getAsJsonObject("metadata")
        if (imageMeta != null) {
            if (src.imageMetaData?.brightness == 50F) {
                imageMeta.remove("brightness")
            }
            if (src.imageMetaData?.colorTemperature == 50F) {
                imageMeta.remove("color_temperature")
            }
            if (src.imageMetaData?.contrast == 50F) {
                imageMeta.remove("contrast_ratio")
            }
            if (src.imageMetaData?.saturation == 50F) {
                imageMeta.remove("saturation")
            }
            // A null graininess counts as 0, so null and -1 both remove the key.
            if ((src.imageMetaData?.graininess ?: 0F) <= 0F) {
                imageMeta.remove("graininess")
            }
            val filter = src.imageMetaData?.filter
            // Only an existing but empty filter name is dropped
            if (filter?.filterName?.isEmpty() == true) {
                imageMeta.remove("filter")
            }
        }

        return jsonObject
    }
}
