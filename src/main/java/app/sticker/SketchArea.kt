package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The stretchable part of the tag image, in dp: it starts at x and ends at y, both from its left edge. */
@Parcelize
class SketchArea(val x: Float = 0f, val y: Float = 0f) : Parcelable
