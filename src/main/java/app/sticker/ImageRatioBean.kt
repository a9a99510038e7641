package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The tag image's size in dp: x is its height, y its width. */
@Parcelize
class ImageRatioBean(val x: Float = 0f, val y: Float = 0f) : Parcelable
