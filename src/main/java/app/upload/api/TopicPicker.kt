package app.upload.api

import app.gateway.ApiManager
import app.upload2.Environment2
import app.util.thread.ThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Asks the upload service for a file type's upload tokens before a post's files go up: the post
 * goes on only once the service answers.
 */
class TopicPicker {

    fun requestTokens(business: Int, type: String, onSuccess: () -> Unit, onError: () -> Unit) {
        ApiManager.getService(UploadApi::class.java)
            .getSecurityToken(null, type, business, Environment2.PROD.ordinal)
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess() }, { onError() })
    }
}
