package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * One message of the notification lists: its [type] ("liked/comment", "mention/comment",
 * "comment/comment"...), what it says, when (seconds since the epoch), who sent it, the comment
 * it is about and the note's cover. Its [score] places it in its list: the next page starts after it.
 */
data class NotificationItem(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val time: Long = 0,
    @SerializedName("user_info")
    val userInfo: UserInfo2 = UserInfo2(),
    @SerializedName("comment_info")
    val commentInfo: MsgComment = MsgComment(),
    @SerializedName("item_info")
    val itemInfo: ItemInfo = ItemInfo(),
    val score: String = ""
) {

    /**
     * The note a message is about, shown by its cover image.
     */
    data class ItemInfo(val image: String = "")
}
