package app.download2

import app.download.DownloadListener
import app.download.config.mode.DownloadMode
import app.resource.cache.DownloadTask
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * Runs the downloads that [DownloadObservable] asks for, each through a [DownloadTask], into the
 * given file or, without one, into the given folder under the url's file name. A cancelled
 * download tells its listener once and nothing after.
 */
object DownloadService {

    private val running = HashMap<String, DownloadListener>()

    fun startDownload(
        url: String,
        md5: String?,
        downloadDir: String,
        listener: DownloadListener,
        path: String?,
        downloadMode: DownloadMode
    ) {
        val target = path?.takeIf { it.isNotEmpty() }?.let { File(it) }
        val task = if (target != null) {
            DownloadTask(XYUtilsCenter.getApp(), url, target.name, target.parent)
        } else {
            DownloadTask(XYUtilsCenter.getApp(), url, null, downloadDir)
        }
        synchronized(running) { running[url] = listener }
        task.start(object : DownloadListener {
            private fun live() = synchronized(running) { running[url] === listener }

            override fun onStart() {
                if (live()) listener.onStart()
            }

            override fun onProgress(percent: Int) {
                if (live()) listener.onProgress(percent)
            }

            override fun onSuccess(path: String?) {
                if (finish()) listener.onFinished(path)
            }

            override fun onError(msg: String?) {
                if (finish()) listener.onError(msg)
            }

            private fun finish(): Boolean = synchronized(running) { running.remove(url, listener) }
        }, useCache = true, mode = downloadMode, fileHash = md5)
    }

    /** Stops telling the download's listener about it; the listener hears onCancel. */
    fun cancel(url: String) {
        val listener = synchronized(running) { running.remove(url) } ?: return
        listener.onCancel()
    }

    /** Deletes what a download of the url left in the folder. */
    fun delete(url: String, downloadDir: String) {
        if (downloadDir.isEmpty()) return
        val task = DownloadTask(XYUtilsCenter.getApp(), url, null, downloadDir)
        task.targetFile.delete()
        File(task.targetFile.path + ".part").delete()
    }
}
