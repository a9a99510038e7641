package app.core.capa.lib.template.export.process

import android.os.SystemClock
import app.media.importer.ImageImporter
import app.media.importer.ImportResult
import app.media.importer.UnresolvedImage
import app.media.importer.VideoResult
import app.util.thread.ThreadUtils
import capa.album.model.AlbumItem2
import com.lorvodex.top.ui.widgets.SaveProgressView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import xy.utils.ext.hide
import xy.utils.ext.show
import java.lang.ref.SoftReference

/**
 * Turns the picked album items into what a template video is made of, in the picks' order: each
 * image read (and converted where needed) by ImageImporter, an image that cannot be read left
 * unresolved, each video taken as it is. The progress view counts the items done; [onComplete]
 * gets the results and the time (ms) the images and the videos took.
 */
class VideoProcessor(
    private val progressViewRef: SoftReference<SaveProgressView>,
    private val onComplete: (List<ImportResult>, Long, Long) -> Unit
) {

    fun process(items: List<AlbumItem2>) {
        progressViewRef.get()?.apply {
            resetProgress()
            show()
        }
        var imagesTookMs = 0L
        var videosTookMs = 0L
        Single.fromCallable {
            items.mapIndexed { index, item ->
                val start = SystemClock.elapsedRealtime()
                val result: ImportResult = if (item.isVideo) {
                    VideoResult(item.path, item.duration)
                } else {
                    ImageImporter.importAll(listOf(item.path)).blockingGet().firstOrNull() ?: UnresolvedImage(item.path)
                }
                val took = SystemClock.elapsedRealtime() - start
                if (item.isVideo) videosTookMs += took else imagesTookMs += took
                progressViewRef.get()?.let { view -> view.post { view.updateProgress((index + 1) * 100 / items.size) } }
                result
            }
        }.subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onComplete(it, imagesTookMs, videosTookMs) }, { progressViewRef.get()?.hide() })
    }
}
