package app.profile.edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the edit-profile list: its title, whether the account is a brand account, and the
 * field as the server gave it. Field screens receive it through their intent.
 */
@Parcelize
data class EditCommonInfo(
    val title: Int,
    val isBrandAccount: Boolean,
    val editInfo: EditInfo?,
    val extraInfo: String?
) : Parcelable

/**
 * One profile field from the server: its value, whether it may be changed, the tips to show and
 * its visibility flag.
 */
@Parcelize
data class EditInfo(
    val value: String = "",
    @com.google.gson.annotations.SerializedName("allow_edit")
    val allowEdit: Boolean = true,
    val tips: EditTips? = null,
    val visible: Int? = null
) : Parcelable

@Parcelize
data class EditTips(val toast: String? = null, val notice: String? = null) : Parcelable
