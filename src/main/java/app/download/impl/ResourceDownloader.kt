/*
 * Downloads a resource from a URL into a directory through DownloadManager and passes each
 * lifecycle event to every listener registered for the same URL and directory. download runs its
 * guards in a fixed order: null or empty url, local path, SD card, file name, existing file with
 * md5, then network. Only after all of them pass does it call startDownload. startDownload
 * registers the listener under a task key and enqueues a DownloadRequest with the shared
 * downloadListener, unless that key is already in flight. It records the returned id in taskMap
 * and the key in downloadingSet. The status callbacks notify listeners and clear callbackMap,
 * taskMap and downloadingSet on success, failure or cancel.
 */
package app.download.impl

import android.text.TextUtils
import app.download.DownloadListener
import app.download.api.downloader.Downloader
import app.download.api.downloader.FileNameGenerator
import app.download.core.DownloadManager
import app.download.core.DownloadStatusListener
import app.download.core.component.ComponentHolder
import app.download.core.db.DownloadComponent
import app.download.core.request.DownloadMode
import app.download.core.request.DownloadRequest
import app.download.core.util.DownloadUtils
import app.download.impl.stats.DownloadStatistics
import app.download.impl.track.DownloadError
import app.download.impl.track.DownloadLog
import app.download.impl.track.DownloadTrack
import app.download.impl.track.DownloadTracker
import xy.utils.device.FileUtils
import xy.utils.device.HashUtils
import xy.utils.device.NetworkUtils2
import app.util.thread.ThreadUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 资源下载
 */

class ResourceDownloader(downloadLog: DownloadLog, downloadTrack: DownloadTrack) :
        Downloader {

    /**
     * Set once in init; every use goes through a safe call, so a null log only silences logging.
     */
    private var downloadLog: DownloadLog? = null
    private var downloadTracker: DownloadTracker? = null

    /**
     * Runs before the map properties declared below are initialized, so nothing here may touch
     * them.
     */
    init {
        this.downloadLog = downloadLog
        DownloadStatistics.prepare(downloadLog)
        downloadTracker = DownloadTracker(downloadTrack)
    }

    /**
     * 任务key -> callback
     */
    internal val callbackMap = hashMapOf<String, CopyOnWriteArrayList<DownloadListener>>()

    /**
     * url -> task
     */
    private val taskMap = hashMapOf<String, Int>()

    /**
     * url -> md5
     */
    internal val md5Map = hashMapOf<String, String?>()

    /**
     * 正在下载的文件
     */
    private val downloadingSet = hashSetOf<String>()

    /**
     * url is already non-null here, so this rejects only an empty string and reports it to both
     * the log and the callback.
     */
    private fun checkUrlNotEmpty(url: String, callback: DownloadListener?): Boolean {
        if (TextUtils.isEmpty(url)) {
            downloadLog?.log("download error -- url地址为空")
            callback?.onError("the url is null.")
            return false
        }
        return true
    }

    /**
     * download passes the url here, not a directory, so this fails when no file name can be
     * derived from the url.
     */
    private fun checkPathValid(path: String, callback: DownloadListener?): Boolean {
        if (FileNameGenerator.getFileName(path).isNullOrEmpty()) {
            callback?.onError("download error, path is illegal")
            return false
        }
        return true
    }

    /**
     * Uses the same key form as buildTaskKey, so downloadingSet and callbackMap stay in step for
     * one url and directory pair.
     */
    private fun isDownloading(url: String, path: String): Boolean {
        return downloadingSet.contains(DownloadUtils.key(url, path, "").toString())
    }

    /**
     * 网络检查
     */
    private fun checkNetwork(callback: DownloadListener?): Boolean {
        if (!NetworkUtils2.isConnected()) {
            callback?.onError("download error, broken network")
            return false
        }
        return true
    }

    /**
     * 检查md5
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    internal fun checkMd5Async(checkMd5: String?, filePath: String): Observable<Boolean> {
        // Observable.just evaluates its argument at call time, so the hash is computed on the
        // calling thread before anyone subscribes. A null or empty md5 short-circuits and passes
        // without hashing, and the comparison ignores case.
        return Observable.just(checkMd5.isNullOrEmpty()
                || checkMd5.equals(HashUtils.md5OfPath(filePath), true))
    }

    /**
     * 处理本地文件
     * @return 是否是本地路径
     */
    private fun handleLocalFile(url: String, callback: DownloadListener?): Boolean {
        // Returns true for every non-network url, and download treats that as handled, even when
        // callback is null and nothing is reported.
        if (!FileNameGenerator.isNetworkUrl(url)) {
            if (callback != null) {
                if (File(url).exists()) {
                    // The local path itself is handed back as the completed file path.
                    callback?.onComplete(url)
                } else {
                    callback?.onError("the url is local path, but the path is not exists.")
                }
            }
            return true
        }

        return false
    }

    //检查当前的sdcard可用
    private fun checkSdCard(callback: DownloadListener?): Boolean {
        // Runs before any file or network work, so a missing card stops download early.
        if (!FileUtils.isSdCardAvailable()) {
            callback?.onError("the SD card is not available.")
            return false
        }

        return true
    }

    /**
     * Rebuilds the target file from the request. For example, dirPath "/sdcard/res" and fileId
     * "a.zip" give "/sdcard/res/a.zip", matching the target that startDownload built.
     */
    private fun getFilePath(request: DownloadRequest): String {
        return request.dirPath + File.separator + request.fileId
    }

    /**
     * One instance serves every request enqueued here; each callback finds its listeners through
     * getTaskKey of the request it receives.
     */
    private var downloadListener = object : DownloadStatusListener() {

        override fun onStart(downloadRequest: DownloadRequest) {
            super.onStart(downloadRequest)
            downloadLog?.log("download start --- fileId : " + downloadRequest.fileId)
            notifyStarted(downloadRequest)
            downloadTracker?.onStart(downloadRequest)
        }

        override fun onConnected(downloadRequest: DownloadRequest) {
            downloadTracker?.onConnected(downloadRequest)
            downloadLog?.log("connection is connected url_" + downloadRequest.url)
        }

        override fun onProgress(downloadRequest: DownloadRequest, offset: Long, total: Long) {
            super.onProgress(downloadRequest, offset, total)
            notifyProgress(offset, total, downloadRequest)
        }

        override fun onRetry(downloadRequest: DownloadRequest) {
            super.onRetry(downloadRequest)
            downloadLog?.log("download resource retry url_" + downloadRequest.url + " " + downloadRequest.errorMsg)
        }


        // finish pairs with the DownloadStatistics.start call in startDownload, as do the calls in
        // onFailed and onCancel.
        override fun onSuccess(downloadRequest: DownloadRequest) {
            downloadLog?.log("download success url=" + downloadRequest.url)
            onDownloadSuccess(downloadRequest)
            DownloadStatistics.finish()
        }

        override fun onFailed(downloadRequest: DownloadRequest) {
            downloadLog?.log("download resource fail url_" + downloadRequest.url + " " + downloadRequest.errorMsg)
            onDownloadFailed(downloadRequest)
            DownloadStatistics.finish()
        }

        override fun onCancel(downloadRequest: DownloadRequest) {
            super.onCancel(downloadRequest)
            downloadLog?.log("download cancel --- fileId:" + downloadRequest.fileId)
            // cancelTask also drops the listeners and the partial file, so a cancelled key starts
            // fresh on the next download.
            cancelTask(downloadRequest)
            DownloadStatistics.finish()
        }

        override fun onPause(request: DownloadRequest) {
            super.onPause(request)
            notifyPaused(request)
            downloadLog?.log("download pause url=" + request.url)
        }

        override fun onWaiting(request: DownloadRequest) {
            super.onWaiting(request)
            notifyWaiting(request)
            downloadLog?.log("download waiting --- fileId : " + request.fileId)
        }
    }

    /**
     * 取消任务
     */
    private fun cancelTask(downloadRequest: DownloadRequest) {
        // Removing the list before iterating means each listener receives onCancel once, and later
        // events for this key find no listeners.
        callbackMap.remove(getTaskKey(downloadRequest))?.forEach { listener ->
            listener?.onCancel()
        }
        taskMap.remove(downloadRequest.url)
        removeDownloading(downloadRequest.url, downloadRequest.dirPath)
        // The partial file is deleted at once, so it does not stay on disk while the app runs.
        File(getFilePath(downloadRequest)).delete()
    }

    /**
     * 下载完成回调
     */
    private fun onDownloadSuccess(downloadRequest: DownloadRequest) {
        // The listeners are only read here, not removed, so the error paths below rely on
        // notifyError to take them out.
        val listeners = callbackMap.get(getTaskKey(downloadRequest))
        downloadTracker?.onSuccess(downloadRequest)
        // The existence check and the asynchronous flow run once per listener, so two listeners
        // start two flows for the same file.
        listeners?.forEach { listener ->
            val path = getFilePath(downloadRequest)

            if (File(path).exists()) {
                try {
                    // The work runs on the io scheduler, and the consumer receives the result on
                    // the main thread. ScopeProvider.UNBOUND ties disposal to no lifecycle.
                    Observable.just(true)
                            .flatMap(ExistsMapper(path, this, downloadRequest))
                            .subscribeOn(ThreadUtils.ioScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                            .subscribe(RemoveOnTrueConsumer(listener, path, this, downloadRequest))
                    removeDownloading(downloadRequest.url, downloadRequest.dirPath)
                } catch (e: Exception) {
                    // Only exceptions thrown while the chain is built or subscribed land here;
                    // later errors do not pass through this catch.
                    var bean = DownloadError(downloadRequest.url)
                    bean.setErrorCode(1009)
                    bean.setErrorMsg("no such file" + e.message)
                    downloadTracker?.onError(bean)
                    notifyError(downloadRequest)
                }
            } else {
                // A success callback whose file is missing is reported with code 1015 and the
                // content type, then treated as a failure for every listener.
                var bean = DownloadError(downloadRequest.url)
                bean.setContentType(downloadRequest.contentType)
                bean.setErrorCode(1015)
                downloadTracker?.onError(bean)
                notifyError(downloadRequest)
            }
        }

        // Runs even when no listeners were registered, so the url never stays marked as running
        // after success.
        taskMap.remove(downloadRequest.url)
        removeDownloading(downloadRequest.url, downloadRequest.dirPath)
    }

    /**
     * 下载失败回调
     */
    internal fun onDownloadFailed(downloadRequest: DownloadRequest, isMd5Error: Boolean = false) {
        // isMd5Error defaults to false, so the status listener's onFailed reports the request's
        // own error code and message.
        val bean = DownloadError(downloadRequest.url)
        if (isMd5Error) {
            bean.setErrorCode(1014)
            bean.setErrorMsg("md5 check failed")
            var contentType = downloadRequest.contentType
            if (contentType == null) {
                // A null content type falls back to one derived from the url, in both branches.
                contentType = FileNameGenerator.getContentType(downloadRequest.url)
            }
            bean.setContentType(contentType)
            downloadTracker?.onError(bean)
            // The fail reason is recorded on the request before notifyError reads its errorMsg for
            // the listeners.
            downloadRequest.setFailReason("md5 check failed")
        } else {
            bean.setErrorCode(downloadRequest.errorCode)
            bean.setErrorMsg(downloadRequest.errorMsg ?: "")
            var contentType = downloadRequest.contentType
            if (contentType == null) {
                contentType = FileNameGenerator.getContentType(downloadRequest.url)
            }
            bean.setContentType(contentType)
            downloadTracker?.onError(bean)
        }
        // notifyError removes the listeners and the running marks in both cases.
        notifyError(downloadRequest)
    }

    /**
     * 通知开始下载
     */
    private fun notifyStarted(downloadRequest: DownloadRequest) {
        // Listeners stay registered, because a start is not a final event.
        callbackMap.get(getTaskKey(downloadRequest))?.forEach { listener ->
            listener?.onStarted()
        }
    }

    /**
     * 通知等待下载
     */
    private fun notifyWaiting(downloadRequest: DownloadRequest) {
        // Like onStarted, waiting keeps the listeners, so they still receive later events.
        callbackMap.get(getTaskKey(downloadRequest))?.forEach { listener ->
            listener?.onWaiting()
        }
    }

    /**
     * 通知暂停下载
     */
    private fun notifyPaused(downloadRequest: DownloadRequest) {
        // A paused task keeps its listeners and its taskMap entry, so resume can find it again.
        callbackMap.get(getTaskKey(downloadRequest))?.forEach { listener ->
            listener?.onPaused()
        }
    }

    /**
     * 通知进度
     */
    private fun notifyProgress(offset: Long, total: Long, downloadRequest: DownloadRequest) {
        // Skips the division entirely when no listener is registered anywhere.
        if (callbackMap.isEmpty()) {
            return
        }
        // For example, offset 512 and total 2048 give 25. With total 0 the float division yields
        // NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val percent = (offset.toFloat() / total * 100).toInt()
        val key = getTaskKey(downloadRequest)
        callbackMap.get(key)?.forEach { listener ->
            listener?.onProgressPercent(percent)
            listener?.onProgress(offset, total)
        }
    }

    /**
     * 通知下载失败
     */
    private fun notifyError(downloadRequest: DownloadRequest) {
        // Removing the list makes the error final: each listener hears it once, with a null
        // errorMsg passed as "".
        callbackMap.remove(getTaskKey(downloadRequest))?.forEach { listener ->
            listener?.onError(downloadRequest.errorMsg ?: "")
        }

        taskMap.remove(downloadRequest.url)
        removeDownloading(downloadRequest.url, downloadRequest.dirPath)
    }

    /**
     * 由url和下载目录生成任务key
     */
    internal fun getTaskKey(downloadRequest: DownloadRequest): String {
        // The request's dirPath is the target's parent given to the builder, so this matches the
        // key used when the listener was registered.
        return buildTaskKey(downloadRequest.url, downloadRequest.dirPath)
    }

    /**
     * id is a directory path, and the key is built exactly as in isDownloading, addDownloading and
     * removeDownloading.
     */
    private fun buildTaskKey(url: String, id: String): String {
        return DownloadUtils.key(url, id, "").toString()
    }

    /**
     * 添加正在下载的任务
     */
    private fun addDownloading(url: String, path: String) {
        // Marks the pair as in flight, so a second download call for it joins instead of enqueuing
        // again.
        downloadingSet.add(DownloadUtils.key(url, path, "").toString())
    }

    /**
     * 移除正在下载
     */
    private fun removeDownloading(url: String, path: String) {
        downloadingSet.remove(DownloadUtils.key(url, path, "").toString())
    }

    /**
     * 开始下载
     */
    private fun startDownload(url: String, listener: DownloadListener?, fileId: String,
                              targetFile: File, priority: Int) {
        // The listener is added before the in-flight check, so a later caller for the same url and
        // directory joins the running task's listeners.
        if (listener != null) {
            // A target with no parent uses "" as the directory part of the key.
            val key = buildTaskKey(url, targetFile.parent ?: "")
            var list = callbackMap.get(key)
            if (list == null) {
                list = CopyOnWriteArrayList<DownloadListener>()
            }
            list.add(listener)
            callbackMap.put(key, list)
        }

        // Returns without a new request; the listener added above receives the running task's
        // events.
        if (isDownloading(url, targetFile.parent ?: "")) {
            downloadLog?.log("the $url is downloading")
            return
        }

        // The retry count is given to the builder and set again below.
        val request = DownloadRequest.Builder(url, targetFile.parent, fileId)
                .setRetryCount(RETRY_COUNT).build()

        request.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT)
        request.setReadTimeout(DEFAULT_READ_TIMEOUT)
        request.setResumable(true)
        request.setRetryCount(RETRY_COUNT)
        request.setTag(DOWNLOAD_TAG)
        request.setPriority(priority)

        // Counted before enqueue, so every start has a matching finish from success, failure or
        // cancel.
        DownloadStatistics.start()
        // taskMap is keyed by url alone, so the same url started for a second directory replaces
        // the stored id.
        taskMap.put(url, request.enqueue(this.downloadListener))
        downloadTracker?.onEnqueue(request)
        addDownloading(url, targetFile.parent ?: "")
    }

    /**
     * 检查文件是否已存在 && md5校验
     */
    private fun checkExistingFile(url: String, path: String, callback: DownloadListener?,
                                  targetFileParent: String?, targetFileName: String?): Boolean {
        // Derived from the url, so an existing file under downloadDir is looked up by that name.
        val fileName = FileNameGenerator.getFileName(url)
        // A non-empty downloadCompletePath is the full file path, not a parent directory.
        val targetFile = if (targetFileParent.isNullOrEmpty()) File(path, fileName)
        else File(targetFileParent)
        // targetFileName is the md5 passed into download. When it is empty, any existing file
        // that is not being downloaded counts as complete. The md5 is compared case-sensitively
        // here, while checkMd5Async ignores case.
        try {
            if (!isDownloading(url, targetFile.parent ?: "") && targetFile.exists()
                    && (targetFileName.isNullOrEmpty()
                            || HashUtils.md5OfFile(targetFile) == targetFileName)) {
                // Entries are removed under downloadDir, which can differ from targetFile.parent
                // when a completion path was given.
                callback?.onComplete(targetFile.absolutePath)
                callbackMap.remove(buildTaskKey(url, path))
                removeDownloading(url, path)
                downloadLog?.log("download already finish -- fileId : " + fileName)

                return true
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return false
    }

    /**
     * 下载
     */
    override fun download(url: String?, checkMd5: String?, downloadDir: String,
                          callback: DownloadListener?, downloadCompletePath: String?, priority: DownloadMode)
            : Boolean {
        // A null url is reported with tracker code 1013 before the empty-url check, which handles
        // "".
        if (url == null) {
            downloadLog?.log("download error,url param is null")
            val bean = DownloadError("url is null")
            bean.setErrorCode(1013)
            downloadTracker?.onError(bean)
            callback?.onError("download error,url param is null")
            return false
        }
        if (!checkUrlNotEmpty(url, callback)) // 校验url不能为空
            return false

        // A local path returns false even when the callback already received onComplete.
        if (handleLocalFile(url, callback)) // 处理本地文件
            return false

        if (!checkSdCard(callback))
            return false

        if (!checkPathValid(url, callback))
            return false

        // An already present file also returns false, so true means a network download was started
        // or joined.
        if (checkExistingFile(url, downloadDir, callback, downloadCompletePath, checkMd5)) // 校验文件是否存在
            return false

        if (!checkNetwork(callback))
            return false

        // The name comes from the completion path when one is given, otherwise from the url.
        val fileName = if (downloadCompletePath.isNullOrEmpty()) {
            FileNameGenerator.getFileName(url)
        } else {
            File(downloadCompletePath).name
        }

        val target = if (downloadCompletePath.isNullOrEmpty()) {
            File(downloadDir, fileName)
        } else {
            File(downloadCompletePath)
        }
        // Passes the mode's priority value through to the request.
        startDownload(url, callback, fileName, target, priority.priority)

        // Stored per url after the task is started; a later call for the same url replaces the
        // stored md5.
        md5Map.put(url, checkMd5)

        return true
    }

    /**
     * True from enqueue until success, failure or cancel removes the url.
     */
    override fun isTaskRunning(url: String?): Boolean {
        return taskMap.containsKey(url)
    }

    /**
     * 取消该url的下载任务
     */
    override fun cancel(url: String?) {
        // Empty and non-network urls are ignored, matching download, which never enqueues them.
        if (url.isNullOrEmpty())
            return

        if (!FileNameGenerator.isNetworkUrl(url))
            return

        // A missing id falls back to 0 only for the lookup. Without a task id the records are
        // cleared here and the manager is not asked; with one, the listeners stay for its onCancel.
        val task = taskMap.get(url) ?: 0
        // The request is looked up only to learn its directory for the running-set key.
        val request = DownloadManager.getRequest(task)
        removeDownloading(url, request?.dirPath ?: "")
        val id = taskMap.remove(url)
        if (id == null) {
            removeTask(url, request?.dirPath ?: "")
            return
        }
        // The id is already out of taskMap, so isTaskRunning reports false even before the manager
        // acts.
        DownloadManager.cancel(id)
    }

    /**
     * 暂停
     */
    override fun pause(url: String?) {
        // An unknown url is a no-op; the task keeps its taskMap entry while paused.
        if (url.isNullOrEmpty())
            return

        if (!FileNameGenerator.isNetworkUrl(url))
            return

        val tag = taskMap.get(url)
        if (tag != null)
            DownloadManager.pause(tag)
    }

    /**
     * 恢复
     */
    override fun resume(url: String?) {
        // Only tasks still present in taskMap can be resumed.
        if (url.isNullOrEmpty())
            return

        if (!FileNameGenerator.isNetworkUrl(url))
            return

        val tag = taskMap.get(url)
        if (tag != null)
            DownloadManager.resume(tag)
    }

    /**
     * 取消所有下载
     */
    override fun cancelAll() {
        // Cancels every request tagged by startDownload; the local maps are not cleared here.
        DownloadManager.cancelAllByTag(DOWNLOAD_TAG)
    }

    /**
     * 根据URL找符合这个Component信息
     */
    override fun findComponents(downloadUrl: String?): List<DownloadComponent> {
        // Delegates to the shared component helper; this downloader's maps are not consulted.
        return ComponentHolder.getInstance().getHelper().find(downloadUrl)
    }

    /**
     * Clears the running mark and listeners for the pair without touching DownloadManager or
     * taskMap. Returns true only when listeners were registered.
     */
    override fun removeTask(url: String, downloadDir: String): Boolean {
        val key = buildTaskKey(url, downloadDir)
        downloadingSet.remove(key)
        return callbackMap.remove(key) != null
    }

    /**
     * Every request is tagged with DOWNLOAD_TAG, so cancelAll reaches only requests started here;
     * RETRY_COUNT feeds both the builder and the setter.
     */
    companion object {
        private const val DOWNLOAD_TAG = "resource_download_tag"
        private const val RETRY_COUNT = 3
        const val DEFAULT_CONNECT_TIMEOUT = 30000
        const val DEFAULT_READ_TIMEOUT = 30000
    }

}
