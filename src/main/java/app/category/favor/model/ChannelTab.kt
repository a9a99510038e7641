package app.category.favor.model

import com.google.gson.annotations.SerializedName

/**
 * An interest category offered on the interest page; selected is toggled by the user.
 */
data class ChannelTab(
    @SerializedName("image")
    val image: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("selected")
    var selected: Boolean = false
)
