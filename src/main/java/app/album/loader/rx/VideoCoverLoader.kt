/*
 * Builds a single "视频" album entry that sums the video folders from a grouped MediaStore query and
 * takes the first valid video file in sort order as its cover. queryCoverCursor collapses the
 * query into a one-row MatrixCursor with ids -2, and readAlbum turns that row into an Album2.
 */
package app.album.loader.rx

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContentResolverCompat
import capa.album.MediaQuery
import capa.album.loader.VideoQuery
import capa.album.model.Album2
import capa.media.rules.MediaRules
import xy.utils.device.FileUtils

/**
 * 读取视频文件夹的封面
 */
internal class VideoCoverLoader(private val context: Context) {
    private fun readAlbum(cursor: Cursor): Album2 {
        // The MatrixCursor built by queryCoverCursor holds exactly one row, so moving to the first
        // row is enough; use closes it afterward.
        cursor.moveToFirst()
        return cursor.use { Album2.fromCursor(it) }
    }

    private fun queryCoverCursor(): Cursor {
        val resolver = context.contentResolver
        val uri = VideoQuery.QUERY_URL
        val cursor = ContentResolverCompat.query(
            resolver,
            uri,
            MediaQuery.albumProjection(),
            MediaQuery.videoAlbumSelection(),
            VideoQuery.selectionArgs(),
            MediaRules.sortOrder(),
            null
        )
        val mc = MatrixCursor(VideoQuery.COLUMNS)
        var lastestCover = ""
        var count = 0
        cursor?.use {
            while (it.moveToNext()) {
                val album_cover =
                    it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA)) ?: ""
                // Rows that FileUtils.isFileValid rejects count toward neither the total nor the
                // cover.
                if (!FileUtils.isFileValid(album_cover)) continue
                if (TextUtils.isEmpty(lastestCover)) lastestCover = album_cover
                count += it.getInt(it.getColumnIndex("count"))
            }
        }
        mc.addRow(
            arrayOf(
                (-2).toString(),
                (-2).toString(),
                "视频",
                lastestCover,
                count.toString()
            )
        )
        return mc
    }

    fun loadVideoCover(): Album2 {
        return readAlbum(queryCoverCursor())
    }
}
