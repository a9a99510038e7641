package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** An image tag's text margin, in dp: x on the left of the text, y on its right. */
@Parcelize
class Logger(val x: Float = 0f, val y: Float = 0f) : Parcelable
