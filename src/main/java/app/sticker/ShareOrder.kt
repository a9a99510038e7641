package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The share order a page item or a floating sticker carries from the server into the sticker
 * bundle; the app carries it without reading it.
 */
@Parcelize
class ShareOrder : Parcelable
