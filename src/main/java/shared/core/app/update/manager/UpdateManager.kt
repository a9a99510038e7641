package shared.core.app.update.manager

import android.content.Context
import android.util.Log
import app.download.DownloadListener
import app.network.config.ServiceLocator
import app.resource.cache.DownloadTask
import app.storage.CacheFileUtils
import app.util.thread.ThreadUtils
import com.google.gson.annotations.SerializedName
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import xy.utils.device.BuildVersionCheck
import java.io.File

/**
 * The app's update: asks the server for a newer release and downloads its APK, telling how it goes
 * through [stateSubject]. Status 0: nothing known, 1: checking, 2: a newer release is known,
 * 3: downloading, 4: downloaded (the file is in the state).
 */
object UpdateManager {

    const val STATUS_NONE = 0
    const val STATUS_CHECKING = 1
    const val STATUS_READY = 2
    const val STATUS_DOWNLOADING = 3
    const val STATUS_DOWNLOADED = 4

    private const val TAG = "UpdateManager"

    class UpdateInfo {
        @SerializedName("version_code")
        var versionCode: Int = 0

        @SerializedName("version_name")
        var versionName: String = ""

        @SerializedName("message")
        var message: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("md5")
        var md5: String = ""

        @SerializedName("size")
        var size: Long = 0L

        val hasUpdate: Boolean
            get() = url.isNotEmpty()
    }

    /** Bytes of the APK downloaded so far, of [total]. */
    data class Progress(val downloaded: Long, val total: Long)

    data class UpdateState(
        val status: Int,
        val updateInfo: UpdateInfo? = null,
        val progress: Progress? = null,
        val file: File? = null
    )

    val stateSubject: BehaviorSubject<UpdateState> = BehaviorSubject.createDefault(UpdateState(STATUS_NONE))

    /** True while a check or download started by [prepareUpdate] or [download] runs. */
    @Volatile
    var isPending = false

    /** Set once the upgrade prompt has been shown. */
    @Volatile
    var isDialogShown = false

    /** Set once the user asked for the download. */
    @Volatile
    var isDownloadStarted = false

    private fun latest(): Observable<UpdateInfo> =
        ServiceLocator.createService(UpdateApi::class.java)
            .latest(BuildVersionCheck.versionCode(XYUtilsCenter.getApp()))

    /**
     * Asks the server for a newer release, on the calling thread. A state that is downloading or
     * downloaded is kept.
     */
    fun checkUpdate() {
        try {
            publishChecked(latest().blockingFirst())
        } catch (e: RuntimeException) {
            Log.w(TAG, "update check failed", e)
        }
    }

    @Synchronized
    private fun publishChecked(info: UpdateInfo) {
        val status = stateSubject.value?.status ?: STATUS_NONE
        if (status >= STATUS_DOWNLOADING) {
            return
        }
        stateSubject.onNext(UpdateState(if (info.hasUpdate) STATUS_READY else STATUS_NONE, info))
    }

    /** Checks for a newer release off the main thread, then downloads it when [download] is set. */
    @Synchronized
    fun prepareUpdate(context: Context, download: Boolean) {
        if (isPending) {
            return
        }
        isPending = true
        stateSubject.onNext(UpdateState(STATUS_CHECKING, stateSubject.value?.updateInfo))
        val app = context.applicationContext
        latest().subscribeOn(ThreadUtils.io()).subscribe({ info ->
            isPending = false
            publishChecked(info)
            if (download && info.hasUpdate) {
                download(app)
            }
        }, { e ->
            Log.w(TAG, "update check failed", e)
            isPending = false
            stateSubject.onNext(UpdateState(STATUS_NONE))
        })
    }

    /**
     * Downloads the known release's APK (checking first when none is known yet) into the APK cache;
     * a file already there with the release's md5 is used as it is.
     */
    @Synchronized
    fun download(context: Context) {
        val info = stateSubject.value?.updateInfo
        if (info == null || !info.hasUpdate) {
            prepareUpdate(context, true)
            return
        }
        if (isPending) {
            return
        }
        isPending = true
        val app = context.applicationContext
        val url = CacheFileUtils.toAbsoluteUrl(info.url)
        val apk = File(CacheFileUtils.buildCachePath(app, url.hashCode().toString()))
        stateSubject.onNext(UpdateState(STATUS_DOWNLOADING, info, Progress(0, info.size)))
        DownloadTask(app, url, apk.name, apk.parent).start(object : DownloadListener {
            override fun onBytesProgress(current: Long, total: Long) {
                stateSubject.onNext(UpdateState(STATUS_DOWNLOADING, info, Progress(current, total)))
            }

            override fun onSuccess(path: String?) {
                isPending = false
                stateSubject.onNext(UpdateState(STATUS_DOWNLOADED, info, file = File(path.orEmpty())))
            }

            override fun onError(msg: String?) {
                Log.w(TAG, "update download failed: $msg")
                isPending = false
                stateSubject.onNext(UpdateState(STATUS_READY, info))
            }
        }, fileHash = info.md5)
    }
}
