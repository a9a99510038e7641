/*
 * Loads the media rows of one album from the MediaStore files table and streams them as numbered
 * pages through an RxJava Observable. loadByPage builds the query through buildAlbumCursor and
 * query, then hands the open cursor to emitPages, which walks it once and emits (pageIndex, items)
 * pairs. pageSize sets a small first page and larger ones after it. Rows whose file is missing on
 * disk are dropped, so a page can hold fewer items than its row budget.
 */
package app.album.loader.rx

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import capa.album.loader.AlbumMediaLoader
import capa.album.model.Album2
import capa.album.model.AlbumItem2
import capa.media.rules.MediaRules
import io.reactivex.Emitter
import io.reactivex.Observable
import java.io.File
import kotlin.math.min

/**
 * 读取本地相册的数据，根据 [Album2]
 * 的类型分页读取
 */
class AlbumLoader(
    private val context: Context
) {

    /**
     * Page indexes start at 1; with loadByPage false, every row comes in a single page. Any
     * exception from the query or from reading rows is passed to onError.
     */
    fun loadByPage(album: Album2, loadByPage: Boolean): Observable<Pair<Int, List<AlbumItem2>>> {
        return Observable.create<Pair<Int, List<AlbumItem2>>> { emitter ->
            try {
                val cursor = buildAlbumCursor(album)
                if (cursor.position > 0) cursor.moveToFirst()
                cursor.use {
                    emitPages(it, emitter, loadByPage)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onComplete()
        }
    }

    private fun emitPages(
        cursor: Cursor,
        emitter: Emitter<Pair<Int, List<AlbumItem2>>>,
        loadByPage: Boolean
    ) {
        val albumItems = mutableListOf<AlbumItem2>()
        // Budgets count cursor rows, not kept items. Example with 25 rows and paging on: the first
        // target is min(20, 25) = 20; after 20 rows page 1 is emitted and the target becomes
        // min(5, 300) = 5, so page 2 holds the last 5 rows. With zero rows the loop never runs and
        // nothing is emitted.
        var leftCount = cursor.count
        var targetCount = if (loadByPage) min(pageSize(0), leftCount) else leftCount
        var currentCount = 0
        var pageIndex = 0
        while (cursor.moveToNext()) {
            val item = AlbumItem2.fromCursor(cursor)
            // Rows whose path no longer exists still use up the page budget, so a page may be
            // short or even empty.
            if (File(item.path).exists()) albumItems.add(item)
            currentCount += 1
            leftCount -= 1
            if (currentCount >= targetCount) {
                pageIndex += 1
                // toList copies the buffer because the buffer is cleared right after emitting.
                emitter.onNext(pageIndex to albumItems.toList())
                targetCount = min(leftCount, pageSize(pageIndex))
                albumItems.clear()
                currentCount = 0
            }
        }
    }

    private fun buildAlbumCursor(album: Album2): Cursor {
        val mimeType = if (album.isImageOnly) 1 else 0
        // All-media albums filter only by media type, the special album is limited to videos, and
        // any other album also filters by its bucket id; each branch excludes rows with zero size.
        val (selection, args) = when {
            album.isAllAlbum -> when (mimeType) {
                1 -> "media_type=? AND _size>0" to AlbumMediaLoader.imageSelectionArgs()

                2 -> "media_type=? AND _size>0" to AlbumMediaLoader.videoSelectionArgs()

                else -> "(media_type=? OR media_type=?) AND _size>0" to AlbumMediaLoader.allSelectionArgs()
            }

            album.isSpecialAlbum -> "media_type=? AND _size>0" to AlbumMediaLoader.videoSelectionArgs()

            else -> when (mimeType) {
                1 -> {
                    "media_type=? AND  bucket_id=? AND _size>0" to AlbumMediaLoader.bucketTypeSelectionArgs(
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                        album.bucketId
                    )
                }

                2 -> {
                    "media_type=? AND  bucket_id=? AND _size>0" to AlbumMediaLoader.bucketTypeSelectionArgs(
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                        album.bucketId
                    )
                }

                else -> {
                    "(media_type=? OR media_type=?) AND  bucket_id=? AND _size>0" to
                        AlbumMediaLoader.bucketSelectionArgs(album.bucketId)
                }
            }
        }
        val uri = AlbumMediaLoader.QUERY_URL
        return query(uri, AlbumMediaLoader.PROJECTION, selection, args, MediaRules.sortOrder())
    }

    private fun query(
        uri: Uri,
        project: Array<String>,
        selection: String,
        args: Array<String>,
        sort: String
    ): Cursor {
        return ContentResolverCompat.query(
            context.contentResolver,
            uri,
            project,
            selection,
            args,
            sort,
            null
        )
    }

    private fun pageSize(index: Int): Int = if (index == 0) 20 else MAX_COUNT

    companion object {
        private const val TAG = "AlbumLoader"
        private const val MAX_COUNT = 300
    }
}
