package com.lorvodex.top.entities

import com.google.gson.annotations.SerializedName

/**
 * An item of the floating ball of the app config (com.lorvodex.top.entities.Config): the image the
 * ball shows and the link a tap on it opens.
 */
data class FloatingBallItem(
    @SerializedName("image")
    val image: String = "",
    @SerializedName("jump_url")
    val jumpUrl: String = ""
)
