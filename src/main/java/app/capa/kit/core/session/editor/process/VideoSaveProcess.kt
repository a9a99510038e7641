package app.capa.kit.core.session.editor.process

import android.os.Handler
import android.os.Looper
import app.capa.kit.media.importer.VideoImportResult
import app.util.thread.ThreadUtils
import capa.album.model.AlbumItem2
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import com.lorvodex.top.ui.widgets.SaveProgressView
import java.lang.ref.SoftReference

/**
 * Makes album videos ready for editing in the background, showing its progress on the progress
 * view: each video's file is read for its length and size. onResult gets the results (with the
 * time images and videos took, ms); a video that cannot be read stops the process with
 * failRunnable, and the progress view's cancel button stops it with cancelRunnable. Every
 * callback runs on the main thread.
 */
class VideoSaveProcess(
    private val progressViewSp: SoftReference<SaveProgressView?>,
    private val cancelRunnable: () -> Unit,
    private val failRunnable: () -> Unit,
    private val onResult: (outputs: List<Any>, imagesTookMs: Long, videosTookMs: Long) -> Unit
) {
    @Volatile
    private var cancelled = false

    private val main = Handler(Looper.getMainLooper())

    fun process(videoList: List<AlbumItem2>) {
        progressViewSp.get()?.cancelFunc = {
            cancelled = true
            cancelRunnable()
        }
        ThreadUtils.execute {
            val start = System.currentTimeMillis()
            val outputs = mutableListOf<Any>()
            for ((index, item) in videoList.withIndex()) {
                if (cancelled) return@execute
                val metadata = SimpleVideoMetadata.fromPath(item.path)
                if (metadata == null) {
                    main.post { if (!cancelled) failRunnable() }
                    return@execute
                }
                // A video turned a quarter keeps its frame's width and height the other way round.
                val rotated = metadata.rotation % 180 != 0
                outputs.add(
                    VideoImportResult(
                        item.path, item.path,
                        VideoImportResult.Metadata(
                            metadata.durationMs,
                            if (rotated) metadata.height else metadata.width,
                            if (rotated) metadata.width else metadata.height
                        )
                    )
                )
                val progress = (index + 1) * 100 / videoList.size
                main.post { progressViewSp.get()?.updateProgress(progress) }
            }
            val took = System.currentTimeMillis() - start
            main.post { if (!cancelled) onResult(outputs, 0L, took) }
        }
    }
}
