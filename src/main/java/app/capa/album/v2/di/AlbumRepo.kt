package app.capa.album.v2.di

import android.content.Context
import android.provider.MediaStore
import app.media.query.MediaFileLoader
import capa.album.SelectItem
import capa.album.model.AlbumItem2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The album page's store: the device's photos or videos (MediaStore through MediaFileLoader,
 * newest first) and the items picked from them, in the order they were picked.
 */
class AlbumRepo {

    /** The media of the last load ("photo" or "video" tab). */
    var mediaList: List<AlbumItem2> = emptyList()
        private set

    val selection = SelectItem()

    /** Each item picked or dropped. */
    val selectionChanges: PublishSubject<AlbumItem2> = PublishSubject.create()

    var loadingListener: ((Boolean) -> Unit)? = null

    fun loadMedia(context: Context, type: String): Observable<List<AlbumItem2>> {
        val typeArgs = if (type == TYPE_PHOTO) MediaFileLoader.IMAGE_TYPE_ARGS else MediaFileLoader.VIDEO_TYPE_ARGS
        // The loader makes a Handler as it is built, so it is built here on the caller's (looper) thread.
        val loader = MediaFileLoader(context.applicationContext, MediaStore.Files.FileColumns.MEDIA_TYPE + "=?", typeArgs,
            MediaStore.MediaColumns._ID + " DESC")
        return Observable.fromCallable {
            val items = ArrayList<AlbumItem2>()
            loader.loadInBackground()?.use { cursor ->
                while (cursor.moveToNext()) {
                    items.add(AlbumItem2.fromCursor(cursor))
                }
            }
            items as List<AlbumItem2>
        }.doOnSubscribe { loadingListener?.invoke(true) }
            .doOnNext { mediaList = it }
            .doFinally { loadingListener?.invoke(false) }
    }

    fun isSelected(item: AlbumItem2) = selection.selectedItems.any { it.path == item.path }

    /** Picks the item or drops it when it was picked; true when it is picked afterwards. */
    fun toggle(item: AlbumItem2): Boolean {
        val picked = selection.selectedItems.firstOrNull { it.path == item.path }
        if (picked != null) {
            selection.selectedItems.remove(picked)
        } else {
            selection.add(item)
        }
        selectionChanges.onNext(item)
        return picked == null
    }

    fun move(from: Int, to: Int) {
        val items = selection.selectedItems
        if (from !in items.indices || to !in items.indices) return
        items.add(to, items.removeAt(from))
    }

    /** (photos, videos) picked. */
    fun selectCount(): Pair<Int, Int> {
        val videos = selection.selectedItems.count { it.isVideo }
        return Pair(selection.selectedItems.size - videos, videos)
    }

    fun clearSelection() {
        selection.selectedItems.clear()
    }

    companion object {
        const val TYPE_PHOTO = "photo"
        const val TYPE_VIDEO = "video"
    }
}
