package com.lorvodex.tags.library.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A place (POI) as the server's POI lists give it: its id, name and the line under the name (its
 * address). The POI page marks the chosen one; "no" as the id stands for no place.
 */
@Parcelize
class AddressBean(
    var id: String = "",
    var name: String = "",
    var subtitle: String = ""
) : Parcelable {
    /** The same place: equal ids. */
    fun isEquals(other: AddressBean?): Boolean = other != null && other.id == id
}
