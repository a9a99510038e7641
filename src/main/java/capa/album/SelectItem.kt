package capa.album

import android.os.Parcelable
import capa.album.model.AlbumItem2
import kotlinx.android.parcel.Parcelize
import java.util.LinkedList

/**
 * The album items picked for a note or a video template, in the order they were picked; it goes
 * with the pick from page to page (the template progress page reads it as an intent extra).
 * [editInfo] holds the paths of the images already in the edit session, which stand first in
 * [selectedItems] and are not converted again.
 */
@Parcelize
class SelectItem(
    val selectedItems: LinkedList<AlbumItem2> = LinkedList(),
    val editInfo: ArrayList<String> = ArrayList()
) : Parcelable {

    /** Picks the item, last in the selection. */
    fun add(item: AlbumItem2) {
        selectedItems.add(item)
    }
}
