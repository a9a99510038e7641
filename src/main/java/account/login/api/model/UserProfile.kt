package account.login.api.model

import com.google.gson.annotations.SerializedName

/**
 * The user's own profile settings as the server keeps them: age stage and wear style.
 */
data class UserProfile(
    @SerializedName("age_stage")
    val ageStage: String = "",
    @SerializedName("wear_style")
    val wearStyle: String = ""
)
