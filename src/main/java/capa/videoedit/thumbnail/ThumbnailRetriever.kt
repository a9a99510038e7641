/*
 * Declares the contract for producing bitmap thumbnails of the clips in an edit. Lookups return
 * bitmaps directly, while batch retrieval streams results as RxJava Observables. A string-keyed
 * LRU bitmap cache and a map from strings to string lists are exposed alongside.
 */
package capa.videoedit.thumbnail

import android.graphics.Bitmap
import app.capa.videoedit.music.ThumbnailRequestModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import androidx.collection.LruCache
import io.reactivex.Observable

interface ThumbnailRetriever {
    fun buildThumbKey(sliceIndex: Int, thumbIndex: Int, scale: Float): String?
    fun getThumbPairs(): LruCache<String, Bitmap>
    fun getPathCache(): Map<String, List<String>>
    fun prepareClips(clipList: List<Slice>)
    fun retrieveTimestampThumb(timestamp: Long, width: Int, height: Int): Observable<String>
    /**
     * Nullable, unlike getThumbnail, which must always return a Bitmap.
     */
    fun loadBitmapFromPath(imagePath: String, width: Int, height: Int): Bitmap?
    fun retrieveClipsForScale(scale: Float): Observable<ThumbnailRequestModel.ThumbnailItem>
    /**
     * Takes several clip indices, whereas retrieveSpecifiedClipThumbs takes one; both share the
     * same defaults: a 1000 interval, 100×100 size, offset 0 and count -1.
     */
    fun retrieverClipThumbs(
        clipIndex: IntArray,
        scale: Float,
        interval: Long = 1000L,
        width: Int = 100,
        height: Int = 100,
        offset: Long = 0L,
        count: Int = -1
    ): Observable<ThumbnailRequestModel.ThumbnailItem>
    fun retrieveSpecifiedClipThumbs(
        clipIndex: Int,
        scale: Float,
        interval: Long = 1000L,
        width: Int = 100,
        height: Int = 100,
        offset: Long = 0L,
        count: Int = -1
    ): Observable<ThumbnailRequestModel.ThumbnailItem>
    fun getThumbnail(sliceIndex: Int, thumbIndex: Int, scale: Float, isDefaultHeader: Boolean): Bitmap
    fun release()
}
