package app.sticker.effect

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A sticker of the neptune library (fetched by id from the sticker api) and its first category.
 * A space item (isSpace) only pads the sticker panel's grid.
 */
@Parcelize
class SpaceNeptuneSticker(
    var id: String = "",
    var firstCategory: String = "",
    var isSpace: Boolean = false
) : Parcelable {

    companion object {
        fun newSpaceNeptune(): SpaceNeptuneSticker = SpaceNeptuneSticker(isSpace = true)
    }
}
