package app.lib.resource.model

import com.google.gson.annotations.SerializedName

/** The stickers the server offers a business: each with its id, name, library category and image. */
class StickerModel(val stickers: List<Sticker> = emptyList()) {

    class Sticker(
        val id: String = "",
        val name: String = "",
        @SerializedName("first_category") val firstCategory: String = "",
        val image: String = ""
    )
}
