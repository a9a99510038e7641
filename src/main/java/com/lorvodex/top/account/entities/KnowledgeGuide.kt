package com.lorvodex.top.account.entities

import com.google.gson.annotations.SerializedName

/**
 * A knowledge page recommended to the user from the bottom bar's knowledge tab: its id, and the
 * icon and name the tab shows for it, and the channel of the knowledge tab that holds it.
 */
data class KnowledgeGuide(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("tab_icon")
    val tabIcon: String = "",
    @SerializedName("tab_name")
    val tabName: String = "",
    @SerializedName("channel_id")
    val channelId: String = ""
)
