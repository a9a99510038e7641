package media.capture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A recorded video handed back to the caller: its size, file name and path, the cover frame saved
 * beside it, its duration and its file length.
 */
@Parcelize
data class VideoResult(
    val width: Int,
    val height: Int,
    val name: String,
    val path: String,
    val coverPath: String,
    val duration: Long,
    val size: Long
) : Parcelable
