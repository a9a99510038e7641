package app.upload2

import app.gateway.ApiManager
import app.upload.api.UploadApi
import app.util.thread.ThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Asks the server for the names that uploaded files are stored under, one per file.
 */
object CropViewEvent {

    interface FileNameCallback {
        fun onError(status: String, error: String?)
        fun onSuccess(fileNameList: List<String>)
    }

    fun requestFileNames(num: Int, callback: FileNameCallback, fileType: String) {
        ApiManager.getService(UploadApi::class.java).getUploadFileNames(fileType, num)
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ names ->
                // Fewer names than files would leave a file with no name to go under.
                if (names.size < num) callback.onError("-1", "got ${names.size} of $num file names")
                else callback.onSuccess(names)
            }, { callback.onError("-1", it.message) })
    }

    /** The name one file of the type is to be uploaded under, asked of the server on the calling thread. */
    fun requestFieldId(fileType: String): String =
        ApiManager.getService(UploadApi::class.java).getUploadFileNames(fileType, 1).blockingFirst().first()
}
