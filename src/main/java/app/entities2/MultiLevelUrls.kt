package app.entities2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The addresses of an image at its other sizes; the app carries them with the image without
 * reading them.
 */
@Parcelize
class MultiLevelUrls : Parcelable
