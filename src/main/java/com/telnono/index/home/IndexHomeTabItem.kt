package com.telnono.index.home

import com.google.gson.annotations.SerializedName

/**
 * One tab of the home feed: the follow feed (type FOLLOW) or a channel.
 */
data class IndexHomeTabItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String = ""
)
