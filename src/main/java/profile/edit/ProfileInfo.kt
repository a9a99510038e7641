package profile.edit

import app.profile.edit.model.EditInfo

/**
 * The own profile's editable fields, as api/top/v1/user/simple_info answers them.
 */
data class ProfileInfo(
    val image: EditInfo? = null,
    val nickname: EditInfo? = null,
    val gender: EditInfo? = null,
    val birthday: EditInfo? = null,
    val location: EditInfo? = null,
    val desc: EditInfo? = null
)
