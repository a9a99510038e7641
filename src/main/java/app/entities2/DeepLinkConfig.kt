package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * The "config" part of a capa deep link: how the post flow behaves for the page that opened it.
 * The int flags are on when 1.
 */
class DeepLinkConfig {
    @SerializedName("is_post_jump")
    var isPostJump: Int = 0

    /** The link opened when the post is done. */
    @SerializedName("callback")
    var callback: String = ""

    @SerializedName("forbidden_guider")
    var forbiddenGuider: Int = 0

    @SerializedName("save_album")
    var saveAlbum: Boolean = false

    @SerializedName("is_hide_bottom_tab")
    var isHideBottomTab: Int = 0
}
