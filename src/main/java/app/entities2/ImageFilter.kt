package app.entities2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The filter an image was posted with; the app carries it with the image without reading it.
 */
@Parcelize
class ImageFilter : Parcelable
