package com.lorvodex.top.entities

import com.google.gson.annotations.SerializedName

/**
 * The post guide (post_guide) of the app config (com.lorvodex.top.entities.Config): the album
 * card that the bottom bar's post button shows once, by its id.
 */
data class AlbumBean(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("tips")
    val tips: String = "",
    @SerializedName("tip_cover_url")
    val tipCoverUrl: String = ""
)
