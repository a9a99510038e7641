/*
 * Filter category that Gson builds from JSON fields tag_id and tag_name, exposing its id and name.
 */
package app.capa.filter.state

import com.google.gson.annotations.SerializedName

class FilterTab(@SerializedName("tag_id") private val filterTabId: Int, @SerializedName("tag_name") private val filterTabName: String) : FilterTabSource {

    /**
     * Returns the same name as getFilterTabName.
     */
    override fun getTagName(): String {
        return filterTabName;
    }

    fun getFilterTabId(): Int {
        return filterTabId
    }

    fun getFilterTabName(): String {
        return filterTabName
    }

}
