package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * An updated privacy policy to show the user (the tip dialog): its version, title and text.
 */
data class PrivacyContentTip(
    @SerializedName("privacy_version")
    val privacyVersion: Int = 0,
    @SerializedName("privacy_tip_title")
    val privacyTipTitle: String = "",
    @SerializedName("privacy_paragraph")
    val privacyParagraph: String = ""
)
