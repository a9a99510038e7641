package app.upload2

import app.gateway.ApiManager
import app.upload.api.UploadApi
import app.util.thread.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvodex.uploader.api.RobusterToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * One file's upload: the server hands out an upload token for the file's type (the storage
 * address, bucket, cloud and credentials), and the cloud's uploader (RobusterUploader2, by the
 * token's cloud type) puts the file there under its name. Its results come on the main thread.
 */
class UploadTask(private val params: RobusterParams, private val callback: UploadCallback) {

    private var running: Disposable? = null
    private var uploader: RobusterUploader2? = null

    fun start() {
        running = ApiManager.getService(UploadApi::class.java)
            .getSecurityToken(null, params.type, params.business, params.env.ordinal)
            .map { text ->
                val token = Gson().fromJson(JsonParser.parseString(text).asJsonObject.get("data"), RobusterToken::class.java)
                token.fileId = params.fileId
                token.filePath = params.filePath
                token.fileBytes = params.fileBytes
                token
            }
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ upload(it) }, { callback.onError("-1", it.message) })
    }

    /** The type's uploads run on its executor (the post's videos on their own). */
    private fun upload(token: RobusterToken) {
        val uploader = RobusterUploader2(token, params.type)
        this.uploader = uploader
        uploader.setProgressListener { percent -> ThreadUtils.runOnMainThread { callback.onProgress(percent) } }
        uploader.upload(object : UploadCallback {
            override fun onSuccess(result: UploadResult) {
                ThreadUtils.runOnMainThread { if (!uploader.isCancelled) callback.onSuccess(result) }
            }

            override fun onError(errorCode: String, errorMsg: String?) {
                ThreadUtils.runOnMainThread { if (!uploader.isCancelled) callback.onError(errorCode, errorMsg) }
            }

            override fun onProgress(percent: Double) {
                ThreadUtils.runOnMainThread { callback.onProgress(percent) }
            }
        })
    }

    /** Stops the upload: a cancelled upload reports nothing more. */
    fun cancel(fileId: String) {
        running?.dispose()
        uploader?.cancel()
    }
}
