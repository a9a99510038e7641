package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * The knowledge tab's news for the bottom bar: its icon and name, and how many knowledge items are
 * unread.
 */
data class KnowledgeInfo(
    @SerializedName("tab_icon")
    val tabIcon: String = "",
    @SerializedName("tab_name")
    val tabName: String = "",
    @SerializedName("unread_count")
    val unreadCount: Int = 0
)
