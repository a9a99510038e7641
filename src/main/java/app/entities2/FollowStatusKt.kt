/*
 * Extensions that read and update a user's follow code, where "1" and "2" mean followed, plus a
 * fallback header color.
 */
package app.entities2

/**
 * 获取头图颜色
 */
internal fun HeaderInfo.getHeaderImageColor(): String {
    return if (bgColor.isEmpty()) "FF6d98c0" else bgColor
}

/**
 * 是否已经关注该用户
 */
fun UserInfo.isFollow(): Boolean {
    return followStatus == "1" || followStatus == "2"
}


/**
 * 更新关注状态
 */
fun UserInfo.updateFollowStatus(isFollow: Boolean) {
    // Toggles between paired codes (0↔2, 3↔1). Any other code is left unchanged, so a repeated
    // call has no effect.
    followStatus = if (isFollow) {
        when (followStatus) {
            "0" -> "2" //由未关注更新到已关注
            "3" -> "1"
            else -> followStatus
        }
    } else {
        when (followStatus) {
            "1" -> "3"
            "2" -> "0" //由已关注变为未关注
            else -> followStatus
        }
    }
}
