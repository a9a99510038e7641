/*
 * Holds the intent keys, request and loader ids, event names and MediaStore query pieces shared by
 * the album screens. Below Android Q, the projection adds a COUNT(*) column. The selections also
 * end with ") GROUP BY (bucket_id", which relies on the provider wrapping the selection in
 * parentheses. This gives one row per bucket along with its item count. From Q on, the extra
 * column and suffix are dropped and rows come back ungrouped.
 */
package app.album.util

import android.os.Build
import android.provider.MediaStore

object AlbumConstants {
    const val KEY_SHAPE = "shape"
    const val KEY_SRC_IMAGE_PATH = "src_image_path"
    const val REQUEST_CODE_OPEN_CAMERA = 1001
    const val KEY_CALLBACK_KEY = "callbackKey"

    const val KEY_ALBUM_SELECT_CONFIG = "album_select_config"
    const val KEY_ALBUM_PREVIEW_CONFIG = "album_preview_config"

    const val ID_LOADER_ALL_ALBUMS = 0
    const val ID_LOADER_ALBUM_VIDEO = 1
    const val ID_LOADER_ALBUM_MEDIA = 2
    const val COLUMN_COUNT: String = "count"
    const val ARG_ALBUM: String = "arg_album";
    const val BUCKET_ID = "bucket_id"
    const val BUCKET_DISPLAY_NAME = "bucket_display_name"
    const val DURATION = "duration"
    const val TYPE_ALL = 0
    const val TYPE_IMAGE = 1
    const val TYPE_VIDEO = 2

    /**
     * The count column is last and exists only before Q, so it must be looked up by name, not by a
     * fixed index.
     */
    val PROJECTION = if (isBeforeAndroidQ()) arrayOf(
        MediaStore.Files.FileColumns._ID,
        BUCKET_ID,
        BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        "COUNT(*) AS $COLUMN_COUNT"
    ) else arrayOf(
        MediaStore.Files.FileColumns._ID,
        BUCKET_ID,
        BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA
    )
    /**
     * Takes one MEDIA_TYPE argument and excludes zero-size files.
     */
    val SELECTION_FOR_SINGLE_MEDIA_TYPE = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? AND ${MediaStore.Files.FileColumns.SIZE}>0${if (isBeforeAndroidQ()) ") GROUP BY ($BUCKET_ID" else ""}"
    /**
     * Takes two MEDIA_TYPE arguments, matching either type, and also excludes zero-size files.
     */
    val SELECTION_ALL = "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.Files.FileColumns.SIZE}>0${if (isBeforeAndroidQ()) ") GROUP BY ($BUCKET_ID" else ""}"

    /**
     * PROJECTION and both selections call this when the object initialises, so their form is fixed
     * at first access.
     */
    fun isBeforeAndroidQ(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    const val EVENT_NAME_CLOSE_ALBUM = "event_name_close_album"
    const val EVENT_NAME_REFRESH = "event_name_refresh"
    const val EVENT_NAME_FINISH_ALBUM = "event_name_finish_album"

    const val KEY_IMAGE = "key_image"
}
