/*
 * Gson-mapped resource record: each property is filled from the JSON key in its annotation and
 * keeps its empty-string or null default when that key is absent.
 */
package app.resource.model

import app.entities2.TopicBean
import com.google.gson.annotations.SerializedName

class ResourceItem {
    @SerializedName("topic")
    var topicBean:TopicBean? = null
    @SerializedName("cn_name")
    var resourcesName:String = ""
    @SerializedName("description")
    var desc:String = ""
    @SerializedName("parent_type")
    var primaryType:String = ""
    @SerializedName("sub_type")
    var subType:String = ""
    @SerializedName("sticker_type")
    var stickerType:String = ""
    @SerializedName("water_marker_type")
    var waterMarkType:String = ""

    /**
     * These return desc and resourcesName unchanged.
     */
    fun descriptionText():String = desc
    fun cnNameText():String = resourcesName
}
