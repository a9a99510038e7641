/*
 * Serves thumbnails for one XavEditTimeline through a XavThumbnialGetter: single frames, info
 * records and frames saved to a file. Batch loads fan timestamps out through flatMap into
 * per-timestamp Singles that call back into this object. Single-frame lookups are timed and
 * logged. release tears down both the timeline and the getter, so no call should follow it.
 */
package video.thumbnail

import android.graphics.Bitmap
import android.os.SystemClock
import app.capa.commons2.BitmapIo
import app.capa.commons2.CapaLog
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.thumbnail.ThumbnailInfo
import com.lorvodex.library.videoedit.thumbnail.XavThumbnialGetter
import io.reactivex.Observable

class ThumbnailRetriever2(private val timeline: XavEditTimeline) : ThumbnailRetriever {
    /**
     * Shared by retrieveBitmap and getThumbnailInfo, and released in release().
     */
    private val delegate = XavThumbnialGetter()

    override fun retrieveBitmap(
            timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean): Bitmap? {
        val startTime = SystemClock.elapsedRealtime()
        // The third argument is -1 when accurate is true and 1000 otherwise, while
        // getThumbnailInfo always passes 1000.
        val bitmap = delegate.getThumbnailFromTimeline(timeline, timestampMs, if (accurate) -1L else 1000L, requestWidth, requestHeight, false)
        val endTime = SystemClock.elapsedRealtime()
        CapaLog.logDebug("ThumbnailRetriever", "retrieve video thumbnail took ${endTime - startTime}ms")
        return bitmap
    }

    override fun getFrameBitmap(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean): Bitmap? {
        // Takes the frame straight from the timeline and ignores accurate.
        return timeline.grabUiImageFromTimeline(timestampMs, requestWidth, requestHeight)
    }

    override fun loadBitmaps(timestamps: LongArray, requestWidth: Int, requestHeight: Int,
                             placeHolder: Bitmap?): Observable<Bitmap> {
        // An error for any one timestamp, such as a missing frame with no placeholder, ends the
        // whole stream.
        return Observable.fromArray(*timestamps.toTypedArray())
                .flatMap(BitmapMapper(this, requestWidth, requestHeight, placeHolder))
    }

    override fun loadThumbnailInfos(timestamps: LongArray, requestWidth: Int,
                                    requestHeight: Int): Observable<ThumbnailInfo> {
        // A null info for any timestamp ends the stream with an error.
        return Observable.fromArray(*timestamps.toTypedArray())
                .flatMap(ThumbnailInfoMapper(this, requestWidth, requestHeight))
    }

    override fun getThumbnailInfo(timestampMs: Long, requestWidth: Int, requestHeight: Int): ThumbnailInfo? {
        val startTime = SystemClock.elapsedRealtime()
        val info = delegate.getThumbnailInfo(timeline, timestampMs, 1000L, requestWidth, requestHeight, false)
        val endTime = SystemClock.elapsedRealtime()
        CapaLog.logDebug("ThumbnailRetriever", "retrieve video thumbnail took ${endTime - startTime}ms")
        return info
    }

    override fun saveFrame(timestampMs: Long, output: String, requestWidth: Int, requestHeight: Int): Boolean {
        // Returns false when no bitmap was retrieved, and otherwise whatever BitmapIo.saveBitmap
        // returns.
        return retrieveBitmap(timestampMs, requestWidth, requestHeight)?.let {
            BitmapIo.saveBitmap(output, it)
        } ?: false
    }

    override fun release() {
        // Destroys the timeline passed to the constructor, so the caller must not reuse that
        // timeline afterwards.
        timeline.destroy()
        delegate.release()
        CapaLog.logDebug("ThumbnailRetriever", "released")
    }
}
