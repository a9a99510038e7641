package video.thumbnail

import android.graphics.Bitmap
import android.os.SystemClock
import app.capa.commons2.BitmapIo
import app.capa.commons2.CapaLog
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.library.videoedit.XavAres
import com.lorvodex.library.videoedit.thumbnail.ThumbnailInfo
import com.lorvodex.library.videoedit.thumbnail.XavThumbnialGetter
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function

/**
 * Thumbnail retrieve tool for video file
 */
class VideoThumbnailRetriever private constructor(private val videoPath: String) : ThumbnailRetriever {

    companion object {

        const val TAG = "ThumbnailRetriever"

        /**
         * create a [ThumbnailRetriever]
         */
        @JvmStatic
        fun create(videoFile: String): ThumbnailRetriever {
            return VideoThumbnailRetriever(videoFile)
        }

        /**
         * create a [ThumbnailRetriever] to extract bitmap of target timestamp of the video file. The [ThumbnailRetriever] will be [ThumbnailRetriever.release]
         * after function call.
         *
         * @param videoFile target video file
         * @param timestampMs target timestamp
         * @param requestWidth width of bitmap
         * @param requestHeight height of bitmap
         * @return an observable stream, do thumbnail extraction in [Single.subscribeOn]
         */
        @JvmStatic
        fun extractBitmap(videoFile: String, timestampMs: Long, requestWidth: Int = -1, requestHeight: Int = -1): Single<Bitmap> {
            val retriever = create(videoFile)
            // release runs through doFinally, so the getter is freed on success, error or dispose,
            // but only after subscription; an unsubscribed Single never releases it.
            return retriever.thumbnailToBitmap(timestampMs, requestWidth, requestHeight).doFinally(Action { retriever.release() })
        }

        /**
         * create a [ThumbnailRetriever] to extract bitmap of target timestamp of the video file. The [ThumbnailRetriever] will be [ThumbnailRetriever.release]
         * after function call.
         *
         * @param videoFile target video file
         * @param output output path
         * @param timestampMs target timestamp
         * @param requestWidth width of bitmap
         * @param requestHeight height of bitmap
         * @return an observable stream, do thumbnail extraction in [Single.subscribeOn], and the bitmap
         * saved to [output] file
         */
        @JvmStatic
        fun extractToFile(videoFile: String, output: String, timestampMs: Long, requestWidth: Int = -1, requestHeight: Int = -1): Single<String> {
            val retriever = create(videoFile)
            // Same release rule as extractBitmap; the result is the output path once the frame is
            // written.
            return retriever.thumbnailToFile(timestampMs, output, requestWidth, requestHeight).doFinally(Action { retriever.release() })
        }
    }

    /**
     * Each timestamp becomes its own Single, so frames are fetched one call per timestamp through
     * the shared getter.
     */
    private class TimestampToBitmapMapper(private val retriever: VideoThumbnailRetriever,
                                          private val requestWidth: Int,
                                          private val requestHeight: Int) : Function<Long, Observable<Bitmap>> {

        override fun apply(timestampMs: Long): Observable<Bitmap> {
            // A null frame from getFrame is handed to ThumbnailHolder and read back through
            // nonNullBitmap, so a missing frame never reaches the stream as null.
            return Single.fromCallable(Callable { ThumbnailHolder(retriever.getFrame(timestampMs, requestWidth, requestHeight)).nonNullBitmap }).toObservable()
        }
    }

    private val thumbnailGetter: XavThumbnialGetter

    init {
        // The engine is set up once per process; later retrievers skip initialize and only build
        // their own getter.
        if (!XavAres.isInitialized()) {
            XavAres.init(CapaApplication.app, 0)
        }
        thumbnailGetter = XavThumbnialGetter()
    }

    override fun getFrames(frameTimestamps: LongArray, requestWidth: Int, requestHeight: Int, placeHolder: Bitmap?): Observable<Bitmap> {
        // One element per timestamp, in array order; an empty array gives an empty stream that
        // completes at once.
        return Observable.fromArray(*frameTimestamps.toTypedArray())
                .flatMap(TimestampToBitmapMapper(this, requestWidth, requestHeight))
    }

    override fun getThumbnailInfos(frameTimestamps: LongArray, requestWidth: Int, requestHeight: Int): Observable<ThumbnailInfo> {
        return super.getThumbnailInfos(frameTimestamps, requestWidth, requestHeight)
    }

    override fun getFrame(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean): Bitmap? {
        val start = SystemClock.elapsedRealtime()
        // With accurate true the tolerance passed is -1; otherwise 1000 ms, so a nearby frame
        // within that range may be returned instead of the exact timestamp.
        val bitmap = thumbnailGetter.getThumbnailFromFile(videoPath, timestampMs, if (accurate) -1L else 1000L, requestWidth, requestHeight, null)
        CapaLog.logDebug(TAG, "retrieve video thumbnail took ${SystemClock.elapsedRealtime() - start}ms")
        return bitmap
    }

    override fun getCachedFrame(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean): Bitmap? {
        // No cache is kept, so this always returns null and callers must fall back to getFrame.
        return null
    }

    override fun getThumbnailInfo(timestampMs: Long, requestWidth: Int, requestHeight: Int): ThumbnailInfo? {
        return super.getThumbnailInfo(timestampMs, requestWidth, requestHeight)
    }

    override fun saveFrame(timestampMs: Long, output: String, requestWidth: Int, requestHeight: Int): Boolean {
        val frame = getFrame(timestampMs, requestWidth, requestHeight)

        // A null frame skips writing and reports false rather than creating an empty file.
        return if (frame != null) {
            BitmapIo.saveBitmap(output, frame)
        } else {
            false
        }
    }

    /**
     * After this the getter is freed, so this retriever must not be used again.
     */
    override fun release() {
        thumbnailGetter.release()
        CapaLog.logDebug(TAG, "released")
    }
}
