package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * The header of a profile page: the colour behind its image, as an ARGB hex string.
 */
data class HeaderInfo(@SerializedName("bg_color") val bgColor: String = "")
