/*
 * A Gson-mapped message comment whose snake_case JSON keys are mapped through SerializedName.
 * Every parameter has a default, and a replied-to comment nests as the same type or is null.
 */
package app.entities2

import com.google.gson.annotations.SerializedName

data class MsgComment(
    val id: String = "",
    var content: String = "",
    @SerializedName("illegal_info")
    val illegalInfo: IllegalInfo = IllegalInfo(),
    val liked: Boolean = false,
    @SerializedName("like_count")
    val likeCount: Int = 0,
    @SerializedName("target_comment")
    val targetComment: MsgComment? = null,
    @SerializedName("user_info")
    val userInfo: UserInfo2 = UserInfo2()
)
