package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * A user's profile as the profile page shows it. [followStatus] is "0" not followed, "1" mutual,
 * "2" followed, "3" a fan.
 */
data class UserInfo(
    @SerializedName("user_id")
    val id: String = "",
    val nickname: String = "",
    val image: String = "",
    val desc: String = "",
    @SerializedName("fans_count")
    var fansCount: Int = 0,
    @SerializedName("follow_count")
    val followCount: Int = 0,
    @SerializedName("like_count")
    val likeCount: Int = 0,
    @SerializedName("video_count")
    val videoCount: Int = 0,
    @SerializedName("follow_status")
    var followStatus: String = "0",
    var blocked: Boolean = false,
    val tags: ArrayList<Tag> = arrayListOf(),
    @SerializedName("share_info")
    val shareInfo: ShareInfo = ShareInfo()
)
