/*
 * Builds the album list for the picker from MediaStore: a summary row labelled "全部" with the
 * overall cover and count, followed by the album rows. buildAlbumsCursor runs one query and takes
 * one of two paths chosen by MediaRules.useGroupByQuery; both return a MergeCursor with the
 * summary row first. loadAlbums reads that cursor into Album2 objects and keeps only those whose
 * path exists on disk.
 */
package app.album.loader.rx

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContentResolverCompat
import capa.album.loader.AlbumQuery
import capa.album.MediaQuery
import capa.album.model.Album2
import capa.media.rules.MediaRules
import app.capa.commons2.CapaLog
import java.io.File

class AlbumsLoader(private val context: Context) {

    /**
     * 同步获取所有的相册视频 / 照片文件夹
     */
    private fun buildAlbumsCursor(): Cursor {
        val now = SystemClock.elapsedRealtime()
        val resolver = context.contentResolver
        val uri = AlbumQuery.QUERY_URL
        val project = MediaQuery.albumProjection()
        val selection = MediaQuery.albumSelection()
        val args = AlbumQuery.selectionArgs()
        val cursor = ContentResolverCompat.query(
            resolver,
            uri,
            project,
            selection,
            args,
            MediaRules.sortOrder(),
            null
        )
        val mc = MatrixCursor(AlbumQuery.COLUMNS)
        var dateInfo: String
        // Grouped path: the query rows carry their own count column, so only the summary is
        // computed here and the query rows are appended as they are, including rows whose file is
        // missing.
        if (MediaRules.useGroupByQuery()) {
            var lastestCover = ""
            var count = 0
            cursor?.let {
                while (it.moveToNext()) {
                    dateInfo = it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA)) ?: ""
                    // The cover is the first existing file in sort order; rows without a file add
                    // nothing to the total.
                    if (TextUtils.isEmpty(dateInfo) || !File(dateInfo).exists()) continue
                    if (TextUtils.isEmpty(lastestCover)) lastestCover = dateInfo
                    count += it.getInt(it.getColumnIndex("count"))
                }
            }
            mc.addRow(
                arrayOf(
                    (-1).toString(),
                    (-1).toString(),
                    "全部",
                    lastestCover,
                    count.toString()
                )
            )
            CapaLog.logDebug(TAG, "--->load albums took ${SystemClock.elapsedRealtime() - now} ms")
            // The query cursor is not closed here; it is closed together with the MergeCursor that
            // wraps it.
            return MergeCursor(arrayOf(mc, cursor))
        }

        //  bucketId+count
        val bucketIds = mutableMapOf<Long, Long>()
        // First pass counts every row per bucket, including rows whose file is missing.
        cursor?.let {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID))
                if (bucketIds[id] == null) {
                    bucketIds[id] = 1
                } else bucketIds[id] = bucketIds[id]!! + 1
            }
        }
        val albums = MatrixCursor(AlbumQuery.COLUMNS)
        var lastestCover = ""
        var count = 0L
        cursor?.let { temp ->
            temp.moveToPosition(-1)
            // Second pass rewinds the cursor and keeps only the first row of each bucket, which
            // supplies the album's _ID, name and cover. Example: rows in buckets A, A, B give
            // counts {A: 2, B: 1}, two album rows and a total of 3.
            val filterIds = mutableSetOf<Long>()
            while (temp.moveToNext()) {
                val id = temp.getLong(temp.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID))
                if (filterIds.contains(id)) continue
                filterIds.add(id)
                val cnt = bucketIds[id] ?: 0L
                val album_id = temp.getLong(temp.getColumnIndex(MediaStore.Files.FileColumns._ID)).toString()
                val album_name = temp.getString(temp.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME))
                val album_cover = temp.getString(temp.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                // The bucket id is already marked as seen, so if its first row's file is missing
                // the whole bucket is skipped and its count is left out of the total.
                if (TextUtils.isEmpty(album_cover) || !File(album_cover).exists()) continue
                if (TextUtils.isEmpty(lastestCover)) {
                    lastestCover = album_cover
                }
                count += cnt
                albums.addRow(
                    arrayOf(
                        album_id,
                        id.toString(),
                        album_name,
                        album_cover,
                        cnt
                    )
                )
            }
            // Closed here because this path copies the rows into albums and does not merge the
            // query cursor.
            temp.close()
        }
        mc.addRow(
            arrayOf(
                (-1).toString(),
                (-1).toString(),
                "全部",
                lastestCover,
                count.toString()
            )
        )
        return MergeCursor(arrayOf(mc, albums))
    }

    fun loadAlbums(): List<Album2> {
        return buildAlbumsCursor().use {
            val now = SystemClock.elapsedRealtime()
            val albums = mutableListOf<Album2>()
            if (it.position > 0) it.moveToFirst()
            while (it.moveToNext()) {
                val album = Album2.fromCursor(it)
                if (File(album.path).exists()) albums.add(album)
            }
            CapaLog.logDebug(TAG, "cursor to Album list took ${SystemClock.elapsedRealtime() - now} ms")
            albums.toList()
        }
    }

    companion object {
        private const val TAG = "AlbumsLoader"
    }
}
