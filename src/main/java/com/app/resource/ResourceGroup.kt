/*
 * Turns a list of requests into one event stream. toObservable concatenates one fetch per request,
 * so each starts only when the one before completes, and an error in any of them stops the rest.
 * fetch streams the url into a .part file beside the target and renames it on success. It unzips
 * when the request's location names a folder, then ends with DownloadComplete for request.file.
 */
package com.app.resource

import app.download.config.mode.DownloadMode
import app.download2.DownloadComplete
import app.download2.DownloadEvent
import app.download2.DownloadProgress
import app.util.thread.ThreadUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import resource.FileResourceRequest
import resource.ResourceRequest
import xy.utils.device.FileUtils
import java.io.File
import java.io.IOException

/**
 * Resources fetched together, one after another: each url is downloaded into its request's file (a
 * zip into its zip file, then unzipped into its folder, the zip deleted when the request says so),
 * with the percent done along the way and a [DownloadComplete] of the request's file at its end. A
 * resource already on disk completes at once.
 */
class ResourceGroup private constructor(private val requests: List<ResourceRequest>, private val mode: DownloadMode) {

    class Builder(private val requests: List<ResourceRequest>) {
        /**
         * Without withMode, requests run in normal mode on the io scheduler.
         */
        private var mode = DownloadMode.DOWNLOAD_NORMAL

        fun withMode(mode: DownloadMode): Builder = apply { this.mode = mode }

        fun build(): ResourceGroup = ResourceGroup(requests, mode)
    }

    companion object {
        /**
         * One client is shared by all groups and made on first use.
         */
        private val client by lazy { OkHttpClient() }

        /**
         * DOWNLOAD_FOREGROUND runs the whole chain on a new thread of its own; every other mode
         * uses the shared io scheduler.
         */
        @JvmStatic
        fun toObservable(group: ResourceGroup): Observable<DownloadEvent> =
            Observable.concat(group.requests.map { fetch(it) }).subscribeOn(
                if (group.mode == DownloadMode.DOWNLOAD_FOREGROUND) Schedulers.newThread() else ThreadUtils.ioScheduler()
            )

        private fun fetch(request: ResourceRequest): Observable<DownloadEvent> = Observable.create { emitter ->
            if (!request.isReady) {
                val location = (request as? FileResourceRequest)?.getLocation()
                // A FileResourceRequest with a zip file downloads into that zip; otherwise the
                // bytes go straight to request.file.
                val target = location?.zipFile ?: request.file
                FileUtils.prepareFile(target)
                client.newCall(Request.Builder().url(request.url).build()).execute().use { response ->
                    val body = response.body()
                    // Thrown inside Observable.create, this reaches the subscriber as onError.
                    if (!response.isSuccessful || body == null) {
                        throw IOException("download of ${request.url} failed: ${response.code()}")
                    }
                    // contentLength is -1 when the size is unknown, and then no progress is sent.
                    val total = body.contentLength()
                    var done = 0L
                    val part = File(target.path + ".part")
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (!emitter.isDisposed) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // done is a Long before multiplying: 500 of 2000 bytes gives 50000
                                // / 2000 = 25.
                                if (total > 0) emitter.onNext(DownloadProgress((done * 100 / total).toInt()))
                            }
                        }
                    }
                    // A disposed stream leaves neither a partial target nor a .part file behind,
                    // and it sends nothing more.
                    if (emitter.isDisposed) {
                        part.delete()
                        return@create
                    }
                    if (!part.renameTo(target)) throw IOException("cannot keep $target")
                }
                location?.unzipDirectory?.let { dir ->
                    FileUtils.unzipFile(target, dir.absolutePath)
                    if (location.deleteZipAfterUnzip) target.delete()
                }
            }
            emitter.onNext(DownloadComplete(request.file))
            emitter.onComplete()
        }
    }
}
