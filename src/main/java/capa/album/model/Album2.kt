package capa.album.model

import android.database.Cursor
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One album (a bucket of the device's media) in the album list: the row of "全部" (all media,
 * id -1) or "视频" (all videos, id -2), or one bucket, with its cover (its newest item) and count.
 */
@Parcelize
class Album2(
    var id: String = ALL_ALBUM_ID,
    var bucketId: String = ALL_ALBUM_ID,
    var name: String = "",
    var coverPath: String = "",
    var count: Long = 0L,
    var type: Int = 0,
    var dateAdded: Long = 0L,
    var isImageOnly: Boolean = false,
) : Parcelable {

    val path: String
        get() = coverPath

    val isAllAlbum: Boolean
        get() = id == ALL_ALBUM_ID

    val isSpecialAlbum: Boolean
        get() = id == VIDEO_ALBUM_ID

    companion object {
        const val ALL_ALBUM_ID = "-1"
        const val VIDEO_ALBUM_ID = "-2"

        /** Reads a row of the album cursors: id, bucket id, name, cover path, count. */
        @JvmStatic
        fun fromCursor(cursor: Cursor): Album2 = Album2(
            id = cursor.getString(0) ?: ALL_ALBUM_ID,
            bucketId = cursor.getString(1) ?: ALL_ALBUM_ID,
            name = cursor.getString(2) ?: "",
            coverPath = cursor.getString(3) ?: "",
            count = cursor.getString(4)?.toLongOrNull() ?: 0L,
        )
    }
}
