/*
 * Uploads local files one after another and reports each result and the overall progress to a
 * FileUploadListener. uploadFile wraps a single path for uploadPaths, which first requests one
 * file name per path through CropViewEvent. upload then moves onto the main thread, and
 * uploadSequentially starts each upload from the previous upload's success callback.
 */
package app.upload2

import app.error.ErrorCode.FILE_ID_ERROR
import app.util.thread.ThreadUtils
import app.ui.MainThread

class FileUploader constructor(var robusterClient: RobusterUploader) {

    private fun uploadSequentially(
        pathList: List<String>,
        fileNameList: List<String>,
        resultListener: FileUploadListener,
    ) {
        // Counts finished uploads and is advanced by the shared callback. With three files, the
        // first success reports index 0, then progress 1/3, then starts file 1.
        var index = 0

        // Both lists must be non-empty, or these index reads throw.
        robusterClient.uploadFile(
            pathList[0],
            fileNameList[index],
            object : UploadCallback {
                override fun onProgress(progress: Double) {
                }

                override fun onSuccess(result: UploadResult?) {
                    //上传成功
                    resultListener.onSuccess(result?.fileName, result?.cloudType, index)
                    index++
                    if (index < fileNameList.size) {
                        resultListener.onProgress(index.toDouble() / fileNameList.size)
                        // Passing this keeps the same callback, and so the same counter, for every
                        // file.
                        robusterClient.uploadFile(pathList[index], fileNameList[index], this)
                    } else {
                        //  上传完毕
                        resultListener.onComplete()
                    }
                }

                // An error ends the chain: later files are not uploaded and onComplete is not
                // called.
                override fun onError(errCode: String, message: String?) {
                    //上传失败
                    resultListener.onError(errCode, message)
                }
            },
        )
    }

    fun upload(
        pathList: List<String>,
        fileNameList: List<String>,
        resultListener: FileUploadListener,
    ) {
        if (MainThread.isMainThread()) {
            uploadSequentially(pathList, fileNameList, resultListener)
        } else {
            ThreadUtils.runOnMainThread {
                uploadSequentially(pathList, fileNameList, resultListener)
            }
        }

    }

    fun uploadPaths(
        pathList: List<String>,
        resultListener: FileUploadListener,
        fileType: String = "notes",
    ) {
        CropViewEvent.requestFileNames(
            pathList.size,
            object : CropViewEvent.FileNameCallback {
                override fun onError(status: String, error: String?) {
                    // Any failure is reported under FILE_ID_ERROR, and status is dropped.
                    resultListener.onError(FILE_ID_ERROR.code.toString(), error)
                }

                override fun onSuccess(fileNameList: List<String>) {
                    upload(pathList, fileNameList, resultListener)
                }
            },
            fileType
        )
    }


    fun uploadFile(path: String?, resultListener: FileUploadListener, fileType: String = "notes") {
        // A null path returns without calling the listener.
        if (null==path)return
        uploadPaths(
            arrayListOf(path),resultListener,fileType
        )
    }
}
