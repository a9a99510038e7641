package app.entities2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the forced-update dialog shows: title, text, the button's label and the store link it opens.
 */
@Parcelize
data class ForceUpdateDialogBean(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("button_desc")
    val buttonDesc: String = "",
    @SerializedName("link")
    val link: String = ""
) : Parcelable
