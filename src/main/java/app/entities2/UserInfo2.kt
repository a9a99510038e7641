package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * The user a message is from. [followStatus] is 0 not followed, 1 mutual, 2 followed, 3 a fan;
 * [isFollow] is set when the user follows or unfollows them from the message list.
 */
data class UserInfo2(
    @SerializedName("user_id")
    val userId: String = "",
    val nickname: String = "",
    val image: String = "",
    @SerializedName("follow_status")
    var followStatus: Int = 0,
    val isFollow: Boolean = false
)
