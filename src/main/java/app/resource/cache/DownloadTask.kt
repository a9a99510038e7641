/*
 * Fetches one file over HTTP on a background thread and reports start, progress and the outcome to
 * a DownloadListener through the main thread. Every entry point leads into start, which picks the
 * expected md5 and the thread. Then run handles empty and local urls and the cache before fetch
 * streams the response into a ".part" file and moves it onto targetFile. The DownloadCallback
 * overloads wrap the callback in a listener, turning the final path into a path and a size.
 */
package app.resource.cache

import android.content.Context
import android.util.Log
import app.download.DownloadListener
import app.download.config.mode.DownloadMode
import app.util.thread.ThreadUtils
import resource.UrlResourceRequest
import xy.utils.device.HashUtils
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one url into a local file: into the resource cache under the url's file name (the
 * place UrlResourceRequest names), or into dirPath under fileName. A url that is a local path is
 * handed back as it is. With an md5, a file whose md5 differs counts as failed and is deleted.
 * The listener is called on the main thread.
 */
class DownloadTask @JvmOverloads constructor(
    private val context: Context,
    var url: String? = null,
    private val md5: String? = null
) {
    private var fileName: String? = null
    private var dirPath: String? = null

    /**
     * Leaves md5 null, so a task made through this constructor is hash-checked only when start
     * gets a fileHash.
     */
    constructor(context: Context, url: String?, fileName: String?, dirPath: String?) : this(context, url) {
        this.fileName = fileName
        this.dirPath = dirPath
    }

    /** The file the url is kept in. */
    val targetFile: File
        get() {
            val source = url.orEmpty()
            // An empty dirPath or fileName falls back just as null does.
            val dir = dirPath?.takeIf { it.isNotEmpty() } ?: ResourceCache.DEFAULT_RES_CACHE_PATH
            val name = fileName?.takeIf { it.isNotEmpty() } ?: UrlResourceRequest.toFileName(source)
            return File(dir, name)
        }

    fun startDownload(listener: DownloadListener, fileType: String = "") {
        start(listener, sceneTag = fileType)
    }

    fun download(listener: DownloadListener, mode: DownloadMode = DownloadMode.DOWNLOAD_NORMAL) {
        start(listener, mode = mode)
    }

    fun download(callback: DownloadCallback) {
        start(callback)
    }

    /**
     * Adapts a callback: percent goes to onProgress, success reads the file's length for the size,
     * and the error message is dropped for onFailure.
     */
    fun start(callback: DownloadCallback) {
        start(object : DownloadListener {
            override fun onPercent(percent: Int) = callback.onProgress(percent)

            override fun onSuccess(path: String?) {
                val file = File(path.orEmpty())
                callback.onSuccess(file.path, file.length())
            }

            override fun onError(msg: String?) = callback.onFailure()
        })
    }

    /**
     * With useCache, a file already in place (with the right md5, when one is given) is not
     * fetched again. fileHash, when given, is checked in place of the task's md5.
     */
    @JvmOverloads
    fun start(
        listener: DownloadListener,
        useCache: Boolean = true,
        mode: DownloadMode = DownloadMode.DOWNLOAD_NORMAL,
        fileHash: String? = null,
        sceneTag: String? = null
    ) {
        // Empty hashes count as none; with neither given, md5Matches accepts any file.
        val expectedMd5 = fileHash?.takeIf { it.isNotEmpty() } ?: md5?.takeIf { it.isNotEmpty() }
        val job = Runnable { run(listener, useCache, expectedMd5, sceneTag.orEmpty()) }
        // A foreground download gets its own thread instead of going to ThreadUtils.execute.
        if (mode == DownloadMode.DOWNLOAD_FOREGROUND) {
            Thread(job, "download-task").start()
        } else {
            ThreadUtils.execute(job)
        }
    }

    private fun run(listener: DownloadListener, useCache: Boolean, expectedMd5: String?, sceneTag: String) {
        val source = url.orEmpty()
        onMain { listener.onStart() }
        if (source.isEmpty()) {
            onMain { listener.onError("empty url") }
            return
        }
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            val local = File(source.removePrefix("file://"))
            if (local.exists()) onMain { listener.onSuccess(local.path) } else onMain { listener.onError("no file at $source") }
            return
        }
        val target = targetFile
        // Without useCache the file is fetched again even when a matching copy is in place.
        if (useCache && target.exists() && md5Matches(target, expectedMd5)) {
            onMain { listener.onSuccess(target.path) }
            return
        }
        try {
            fetch(source, target, listener)
            // A wrong hash removes the fetched file and takes the same IOException path as a
            // network failure, so the listener gets onError.
            if (!md5Matches(target, expectedMd5)) {
                target.delete()
                throw IOException("md5 of $source is not $expectedMd5")
            }
            onMain { listener.onSuccess(target.path) }
        } catch (e: IOException) {
            Log.w(TAG, "download $sceneTag failed: $source", e)
            onMain { listener.onError(e.message) }
        }
    }

    private fun fetch(source: String, target: File, listener: DownloadListener) {
        target.parentFile?.mkdirs()
        // The body is written beside the target and moved at the end, so targetFile never holds a
        // partly written download.
        val part = File(target.path + ".part")
        val connection = URL(source).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS
            connection.instanceFollowRedirects = true
            // Only 2xx codes pass; redirects are followed before the code is read.
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $source")
            }
            // This is -1 when the server sends no length; percent then stays 0, while byte
            // progress is still reported for every chunk.
            val total = connection.contentLengthLong
            var done = 0L
            var lastPercent = -1
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // done keeps changing after the post, so the posted lambda gets a fixed
                        // copy of this chunk's count.
                        val current = done
                        onMain { listener.onBytesProgress(current, total) }
                        // For example, 16384 of 1000000 bytes gives 1; lastPercent skips repeats,
                        // so each percent is posted once.
                        val percent = if (total > 0) (current * 100 / total).toInt() else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            onMain { listener.onProgress(percent) }
                        }
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
        // The old file is removed so the move does not meet it; a failed move removes the part
        // file as well.
        if (target.exists()) target.delete()
        if (!part.renameTo(target)) {
            part.delete()
            throw IOException("cannot move the download to $target")
        }
    }

    /**
     * A null expected hash accepts any file; the compare ignores case, so upper-case hex matches
     * too.
     */
    private fun md5Matches(file: File, expectedMd5: String?): Boolean =
        expectedMd5 == null || HashUtils.computeMd5(file).equals(expectedMd5, ignoreCase = true)

    private fun onMain(block: () -> Unit) = ThreadUtils.runOnMainThread(block)

    companion object {
        private const val TAG = "DownloadTask"
        private const val CONNECT_TIMEOUT_MS = 20_000
        private const val READ_TIMEOUT_MS = 60_000
        private const val BUFFER_SIZE = 16 * 1024
    }
}
