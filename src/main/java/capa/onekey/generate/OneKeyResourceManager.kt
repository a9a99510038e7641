/*
 * Prepares a one-key video style and its resources before editing. start picks a style from the
 * style list cached on the companion, fetching that list from the service first when the cache is
 * empty, then downloads the style package as an unzip request together with its music in PARALLEL
 * mode. Download progress reaches the listener as the upper half of 0 to 100, and when the stream
 * ends the listener gets onStyleReady if the package got a local path, else onFinished. A
 * main-looper handler acts as a timeout that forces a finish and sets isCancel. release disposes
 * the subscriptions and clears the cache that every instance shares.
 */
package capa.onekey.generate

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.bgm.MusicBean
import app.capa.commons2.CapaLog
import app.download2.DownloadComplete as FinishEvent
import app.download2.DownloadProgress as ProgressEvent
import app.download2.DownloadEvent as TaskEvent
import app.download.TaskRunner
import app.entities2.MusicInfo
import app.resource.cache.ResourceCache
import app.util.thread.ThreadUtils
import capa.music.editor.VideoBgmManager
import capa.session.CapaSessionManager
import capa.state.api.ApiConfig
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import com.app.resource.ResourceGroup
import xy.utils.device.FileUtils
import app.download.config.mode.DownloadMode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * styleId picks the style only when the current session holds no earlier choice; musicSource, when
 * given, becomes the music of the style that styleId matches.
 */
class OneKeyResourceManager(private val styleId: String? = null, private val musicSource: MusicInfo? = null){

    companion object {
        const val TAG = "OneKeyResourceManager"
        /**
         * Lives on the companion, so a list fetched by one manager is reused by the next, and
         * release on any instance clears it for all of them.
         */
        var entitiesCache: List<StyleModel>? = null
        const val MSG_CANCEL_REQUEST = 100
        /**
         * Delay in milliseconds before the timeout message fires.
         */
        const val VOER_TIME_DURATION: Long = 5000
    }

    interface RequestResourceListener{
        fun onFinished()
        fun onProgress(progress:Int)
        fun onStyleReady(style: StyleModel?)
    }

    var requestResourceListener: RequestResourceListener? = null
    /**
     * Set only by the timeout message and reset only by start; while true, style selection, the
     * style-ready callback and any further handling of a fetched list are skipped.
     */
    var isCancel = false
    private var styleModel: StyleModel? = null
    private var videoBgmManager: VideoBgmManager? = null
    private var downloadDispose: Disposable? = null
    private var fetchDispose: Disposable? = null

    /**
     * Bound to the main looper, so the timeout runs on the same thread as the observed results; it
     * reports the same way as notifyFinished but also marks the request cancelled.
     */
    private val overTimeHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CANCEL_REQUEST -> {
                    isCancel = true
                    requestResourceListener?.onProgress(100)
                    requestResourceListener?.onFinished()
                }
                else -> {
                }
            }
        }
    }

    private fun isMusicBgmReady(): Boolean{
        return false
    }

    @SuppressLint("CheckResult")
    private fun fetchStyleList(){
        // A null or empty list and a failed request both end the request through notifyFinished.
        fetchDispose = ApiConfig.getService().getVideoModels().observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it == null || it.isEmpty()) {
                    notifyFinished()
                    return@Consumer
                }
                // The list is cached before the cancel check, so a response that arrives after the
                // timeout still fills the cache for a later start.
                entitiesCache = it
                if (this.isCancel) {
                    return@Consumer
                }
                selectStyleModel()
                if (isMusicBgmReady()){
                    fetchMusicBgm()
                } else {
                    downloadResource()
                }
            }, Consumer {
                notifyFinished()
                CapaLog.logDebugWithThrowable(TAG, it.localizedMessage, it)
            })
    }

    /**
     * Clears every isSelect flag and then marks one entry; a style stored in the session's one-key
     * settings takes priority over styleId.
     */
    private fun selectStyleModel(){
        if (this.isCancel) return
        entitiesCache?.forEach {
            it.isSelect = false
        }
        val editableVideo = CapaSessionManager.getCurrentSession()?.postModel?.editableVideo
        val lastSelectedModel = editableVideo?.oneKeyGenerate?.styleModel()
        if (lastSelectedModel == null) {
            styleModel = findStyleModel(styleId)
            styleModel?.isSelect = true
        } else {
            // Only the flag of the cached entry with the same id is set; styleModel keeps the
            // session's own object, so downloads write their paths onto that object.
            entitiesCache?.forEach {
                if (it.id == lastSelectedModel.id) {
                    it.isSelect = true
                }
            }
            styleModel = lastSelectedModel
        }
    }

    /**
     * Falls back to the first entry when styleId is null, empty or unmatched, and returns null
     * when the cache is null or empty. With ids [a, b], "b" returns b and "z" returns a.
     */
    private fun findStyleModel(styleId: String?): StyleModel?{
        if (!styleId.isNullOrEmpty()) {
            entitiesCache?.forEach {
                if (styleId == it.id) {
                    if (musicSource != null) {
                        it.musicBean = MusicBean(musicSource)
                    }
                    return it
                }
            }
        }

        return if (entitiesCache != null) {
            entitiesCache?.getOrNull(0)
        } else {
            null
        }
    }

    /**
     * Reports full progress before onFinished and then drops any pending timeout.
     */
    private fun notifyFinished(){
        requestResourceListener?.onProgress(100)
        requestResourceListener?.onFinished()
        overTimeHandler.removeMessages(MSG_CANCEL_REQUEST)
    }

    private fun notifyStyleReady(){
        if (this.isCancel) return
        requestResourceListener?.onStyleReady(styleModel)
        overTimeHandler.removeMessages(MSG_CANCEL_REQUEST)
    }

    private fun downloadResource(){
        // A pending timeout is removed before the download begins, so the deadline never covers
        // the download itself.
        overTimeHandler.removeMessages(MSG_CANCEL_REQUEST)
        var downloadedSize = 0.0
        // With no selected style the method returns before any listener call.
        val styleModel = styleModel ?: return
        val styleUnzipRequest = ResourceCache.createUnzipRequest(styleModel.source_url)
        val musicBeanRequest = styleModel.musicBean?.url?.let {
            ResourceCache.createRequest(it)
        }
        val downloadRequests = mutableListOf<Observable<TaskEvent>>(ResourceGroup.toObservable(
            styleUnzipRequest.group()
                .withMode(DownloadMode.DOWNLOAD_FOREGROUND)
                .build()
        ))
        if (musicBeanRequest != null){
            downloadRequests.add(ResourceGroup.toObservable(
                    musicBeanRequest.group()
                            .withMode(DownloadMode.DOWNLOAD_FOREGROUND)
                            .build()
            ))
        }
        downloadDispose = TaskRunner(
            downloadRequests.toList(),
            TaskRunner.ExecutionMode.PARALLEL
        )
            .execute()
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action {
                // doFinally runs after completion, error or disposal; if the package finished but
                // the music did not, the style is still reported ready.
                if (styleModel.resourceLocalPath != null){
                    notifyStyleReady()
                } else {
                    notifyFinished()
                }
            })
            .subscribe(Consumer {
                when (it) {
                    is FinishEvent -> {
                        // A finished file is matched against the style package's file; any other
                        // finished file is handled as the style's music.
                        if (styleUnzipRequest.file == it.file) {
                            styleModel.resourceLocalPath = styleUnzipRequest.dir.absolutePath
                        } else {
                            styleModel.musicBean?.let{ musicBean ->
                                applyMusicBean(musicBean)
                            }
                            // The local path is written onto the music of the style being
                            // downloaded.
                            styleModel.musicBean?.localPath = it.file.absolutePath
                        }
                        downloadedSize += if (it.file.isDirectory) {
                            FileUtils.getFolderSize(it.file)
                        } else {
                            FileUtils.getFileSize(it.file)
                        }
                    }
                    is ProgressEvent -> {
                        // Maps download progress onto the upper half: a progress of 40 reports 70,
                        // and 100 reports 100.
                        requestResourceListener?.onProgress(50 + (it.progress / 2))
                    }
                    else -> {}
                }
            }, Consumer<Throwable> { }, Action { })
    }

    /**
     * The music manager is created once and reused; success and error both continue to
     * downloadResource, so the style download is not skipped when music loading fails.
     */
    private fun fetchMusicBgm(){
        if (videoBgmManager == null) {
            videoBgmManager = VideoBgmManager()
            videoBgmManager?.setCallback(object : VideoBgmManager.Callback {
                override fun onError(errCode: Int, errMsg: String, isFromCache: Boolean) {
                    downloadResource()
                }

                override fun onSuccess(list: List<MusicBean>?, isRecommended: Boolean, isFromCache: Boolean) {
                    if (!list.isNullOrEmpty()) {
                        // Only styles without music get it, and all of them get the same first
                        // track of the returned list.
                        entitiesCache?.filter { it.musicBean == null }?.forEach {
                            it.musicBean = list[0]
                        }
                    }
                    downloadResource()
                }
            })
        }
        videoBgmManager?.startLoading()
        overTimeHandler.removeMessages(MSG_CANCEL_REQUEST)
        // Restarts the deadline; if it passes before the style is reported, isCancel becomes true
        // and the listener is told the request finished.
        overTimeHandler.sendEmptyMessageDelayed(MSG_CANCEL_REQUEST, VOER_TIME_DURATION)
    }

    private fun applyMusicBean(bgmBean: MusicBean){
        if (this.isCancel) return
        val musicSource = musicSource ?: return
    }

    /**
     * After release the next start fetches the list again, because the shared cache is now null.
     */
    fun release(){
        entitiesCache = null
        this.styleModel = null
        videoBgmManager?.stopLoading()
        videoBgmManager = null
        overTimeHandler.removeMessages(MSG_CANCEL_REQUEST)
        downloadDispose?.dispose()
        fetchDispose?.dispose()
    }

    /**
     * Selection runs before the cache check; with an empty cache it picks nothing, and
     * fetchStyleList selects again once the list arrives.
     */
    fun start(){
        this.isCancel = false
        selectStyleModel()
        if (entitiesCache.isNullOrEmpty()) {
            fetchStyleList()
        } else if (isMusicBgmReady()){
            fetchMusicBgm()
        } else {
            downloadResource()
        }
    }
}
