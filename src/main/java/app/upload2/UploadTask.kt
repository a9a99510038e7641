package app.upload2

import app.gateway.ApiManager
import app.upload.api.UploadApi
import app.util.thread.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvodex.uploader.api.RobusterToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * One file's upload: the server hands out an upload token for the file's type (the storage
 * address, bucket and cloud), and the file is put there under its name. The cloud storages' own
 * uploaders (RobusterUploader2 over their SDKs) are not in the build, so the file goes to the
 * token's address over plain HTTP.
 */
class UploadTask(private val params: RobusterParams, private val callback: UploadCallback) {

    private var running: Disposable? = null

    fun start() {
        running = ApiManager.getService(UploadApi::class.java)
            .getSecurityToken(null, params.type, params.business, params.env.ordinal)
            .map { text ->
                val token = Gson().fromJson(JsonParser.parseString(text).asJsonObject.get("data"), RobusterToken::class.java)
                token.fileId = params.fileId
                token.filePath = params.filePath
                token.fileBytes = params.fileBytes
                put(token)
            }
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { callback.onError("-1", it.message) })
    }

    private fun put(token: RobusterToken): UploadResult {
        val body = token.fileBytes?.let { RequestBody.create(null, it) }
            ?: RequestBody.create(null, File(token.filePath))
        val url = "${token.address}/${token.bucket}/${token.fileId}"
        client.newCall(Request.Builder().url(url).put(body).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("upload of ${token.fileId} refused: ${response.code()}")
            }
            val cloud = CloudType.values().getOrNull(token.cloudType) ?: CloudType.QCLOUD
            return UploadResult(response.code(), url, cloud.name).apply { key = token.fileId }
        }
    }

    /** Stops listening: a cancelled upload reports nothing more. */
    fun cancel(fileId: String) {
        running?.dispose()
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
