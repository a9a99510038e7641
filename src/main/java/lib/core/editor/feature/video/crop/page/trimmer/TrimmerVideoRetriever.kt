package lib.core.editor.feature.video.crop.page.trimmer

import android.util.TypedValue
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib.common.editor.feature.crop.video.widget.timeline.TimeLineView2
import video.thumbnail.ThumbnailRetriever
import kotlin.math.ceil

/**
 * Lays the video from [videoStartTime] to its end on the trimmer's strip, [maxVideoCropDuration]
 * ms to every [cropWidth] px (the trimmer's window), one square thumbnail as high as the strip at
 * a time, taken from the editor's frames off the main thread.
 */
class TrimmerVideoRetriever(
    private val editorRetriever: ThumbnailRetriever,
    private val maxVideoCropDuration: Long,
    private val videoStartTime: Long,
    private val cropWidth: Int,
    private val trimmerView: TimeLineView2,
    private val state: RetrieverState,
    private val videoPath: String
) : VideoRetriever {

    override fun timePerPixel(): Double = maxVideoCropDuration.toDouble() / cropWidth

    override fun startRetrieve() {
        val metrics = trimmerView.getViewContext().resources.displayMetrics
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, metrics).toInt()
        val videoEnd = SimpleVideoMetadata.fromPath(videoPath)?.durationMs?.takeIf { it > videoStartTime }
            ?: (videoStartTime + maxVideoCropDuration)
        val timePerThumbnail = size * timePerPixel()
        val count = ceil((videoEnd - videoStartTime) / timePerThumbnail).toInt().coerceAtLeast(1)
        state.start(Observable.range(0, count)
            .map { index -> index to editorRetriever.retrieveBitmap(videoStartTime + (index * timePerThumbnail).toLong(), size, size, false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (index, bitmap) ->
                bitmap?.let { trimmerView.onThumbnailReady(it, index) }
            }, {
                trimmerView.markRetrieved()
            }, {
                // The strip's blank ends go round the thumbnails once all are in place.
                trimmerView.markRetrieved()
                trimmerView.applyRightPadding()
                trimmerView.onLayoutReady()
            }))
    }
}
