package video.thumbnail

import android.graphics.Bitmap
import com.lorvodex.library.videoedit.thumbnail.ThumbnailInfo
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Frames of one video (a file or a timeline). Its implementations give each job under one of two
 * names (retrieveBitmap or getFrame, loadBitmaps or getFrames); each name falls back on the other,
 * so an implementation overrides one of each pair.
 */
interface ThumbnailRetriever : ThumbnailSource {
    override fun retrieveBitmap(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean): Bitmap? =
            getFrame(timestampMs, requestWidth, requestHeight, accurate)

    fun getFrame(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean = false): Bitmap? =
            retrieveBitmap(timestampMs, requestWidth, requestHeight, accurate)

    /** A frame with the timeline's effects; a plain video file has none. */
    override fun getFrameBitmap(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean): Bitmap? =
            retrieveBitmap(timestampMs, requestWidth, requestHeight, accurate)

    fun getCachedFrame(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean = false): Bitmap? = null

    fun loadBitmaps(timestamps: LongArray, requestWidth: Int, requestHeight: Int, placeHolder: Bitmap?): Observable<Bitmap> =
            getFrames(timestamps, requestWidth, requestHeight, placeHolder)

    fun getFrames(frameTimestamps: LongArray, requestWidth: Int, requestHeight: Int, placeHolder: Bitmap?): Observable<Bitmap> =
            loadBitmaps(frameTimestamps, requestWidth, requestHeight, placeHolder)

    fun loadThumbnailInfos(timestamps: LongArray, requestWidth: Int, requestHeight: Int): Observable<ThumbnailInfo> =
            getThumbnailInfos(timestamps, requestWidth, requestHeight)

    /** One info per timestamp; a timestamp with no frame fails the stream. */
    fun getThumbnailInfos(frameTimestamps: LongArray, requestWidth: Int, requestHeight: Int): Observable<ThumbnailInfo> =
            Observable.fromArray(*frameTimestamps.toTypedArray()).concatMap { timestamp ->
                Single.fromCallable { getThumbnailInfo(timestamp, requestWidth, requestHeight) }.toObservable()
            }

    /** The frame at the timestamp with its time, or null when there is no frame. */
    fun getThumbnailInfo(timestampMs: Long, requestWidth: Int, requestHeight: Int): ThumbnailInfo? {
        val bitmap = getFrame(timestampMs, requestWidth, requestHeight) ?: return null
        return ThumbnailInfo().apply {
            mTimestamp = timestampMs
            mBitmap = bitmap
        }
    }

    fun getThumbnail(timestampMs: Long, requestWidth: Int, requestHeight: Int): ThumbnailInfo? =
            getThumbnailInfo(timestampMs, requestWidth, requestHeight)

    fun release()
}
