package app.album.util

import android.util.Log

/**
 * The album's debug log, each line under its caller's tag.
 */
object AlbumLog {
    fun debugWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
