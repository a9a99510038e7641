package app.capa.model

import android.os.Parcelable
import app.entities2.ImageBean
import kotlinx.parcelize.Parcelize

/**
 * The same-paragraph page's list rows.
 */
class SameParagraphModel {

    /** A note that uses the sound: its id, cover and corner label. */
    @Parcelize
    class Item(val id: String = "", val image: ImageBean = ImageBean(), val text: String = "") : Parcelable
}
