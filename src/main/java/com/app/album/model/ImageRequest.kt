package com.app.album.model

import android.database.Cursor

/**
 * One album media file found by the album preload, by its path on disk.
 */
class ImageRequest(val path: String) {
    companion object {
        /** Reads the row the cursor stands on (its MediaStore "_data" column). */
        fun fromCursor(cursor: Cursor): ImageRequest =
            ImageRequest(cursor.getString(cursor.getColumnIndexOrThrow("_data")))
    }
}
