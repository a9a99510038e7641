package app.profile.edit.model

/**
 * The own account's simple info that the profile editor lists (GET user/simple_info).
 */
data class ProfileInfo(
    val nickname: String = "",
    val image: String = "",
    val desc: String = "",
    val gender: String = "",
    val birthday: String = "",
    val location: String = ""
)
