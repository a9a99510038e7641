/*
 * Uploads a video in a chain of callbacks. A successful TopicPicker request leads to cover-frame
 * extraction, then the cover upload through imageUploader, then the video upload through
 * videoUploadManager. onSuccess receives Pair(coverFileId, videoFileId) only from the video
 * upload's onComplete. A failed cover upload does not stop the chain: the video is still uploaded
 * with an empty cover id. release nulls both uploaders, so any later ?. upload call does nothing.
 */
package app.deviceinfo

import android.content.Context
import app.draft.db.BgmRepository
import app.files.AppFileDirs
import app.log2.AppLog
import app.upload.api.TopicPicker
import xy.utils.ext.subscribeObservableWithCrash
import app.util.thread.ThreadUtils
import capa.audio.publish.CropRect
import capa.audio.publish.ImagePathListener
import capa.audio.publish.LoginApi
import capa.audio.publish.VideoUploadListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class PublishVideoUploader {

    var imageUploader: CropRect? = CropRect()
    var videoUploadManager: LoginApi? = LoginApi()

    /**
     * Called only from the video upload's onComplete and onError, after the caller's callback has
     * already run.
     */
    private fun cancelUpload() {
        BgmRepository.setEnabled(false)
        BgmRepository.reset()
    }

    /**
     * 步骤1:提取封面并生成封面截帧地址
     */
    private fun extractCoverAndUpload(context: Context,
                                      videoPath: String,
                                      onSuccess: (Pair<String, String>) -> Unit,
                                      onFail: (String) -> Unit) {
        val dirPath = AppFileDirs.getExternalFile("").absolutePath
        // Frame extraction runs on the IO scheduler and the path is delivered on the main thread.
        // The UNBOUND scope means the subscription is not tied to any lifecycle.
        Observable.just(videoPath)
                .subscribeOn(ThreadUtils.ioScheduler())
                .map(VideoFrameCoverSaver(context, videoPath, dirPath))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<String?>(ScopeProvider.UNBOUND))
                .subscribeObservableWithCrash {
                    // 封面处理完毕后 上传封面
                    uploadCover(videoPath, it, onSuccess, onFail)
                }
    }

    /**
     * 步骤2:封面图片上传
     */
    private fun uploadCover(videoPath: String,
                            videoCoverPath: String?,
                            onSuccess: (Pair<String, String>) -> Unit,
                            onFail: (String) -> Unit) {

        imageUploader?.upload(videoCoverPath, object : ImagePathListener {
            override fun onProgress(percent: Double) {
                AppLog.debugApp("uploader", "uploadCover:$percent")
            }

            // An empty cover id is passed so the video upload still goes ahead without a cover.
            override fun onError(errCode: String, desc: String?) {
                // 封面上传出错 不处理封面
                uploadVideo(videoPath, "", onSuccess, onFail)
            }

            override fun onComplete(fieldId: String, md5: String?) {
                // 上传成功
                uploadVideo(videoPath, fieldId, onSuccess, onFail)
            }
        })
    }

    /**
     * 步骤3:视频上传
     */
    private fun uploadVideo(videoPath: String,
                            coverFileId: String,
                            onSuccess: (Pair<String, String>) -> Unit,
                            onFail: (String) -> Unit) {
        val videoFile = File(videoPath ?: "")
        videoUploadManager?.upload(videoFile, object : VideoUploadListener {
            override fun onProgress(percent: Double) {
                // 进度变化超过0.1才记录
                if (lastPercent == 0.0 || percent - lastPercent > 0.1) {
                    lastPercent = percent
                    AppLog.debugApp("uploader", "uploadVideo:" + percent + " hashCode:" + hashCode())
                }

            }

            override fun onComplete(fieldId: String, uploadSource: String) {
                // 上传成功!
                onSuccess.invoke(Pair(coverFileId, fieldId))
                cancelUpload()
            }

            override fun onError(errCode: String, desc: String?) {
                onFail.invoke("上传失败")
                cancelUpload()
            }
        })
    }

    /**
     * 上传视频
     */
    fun startUpload(context: Context,
                    videoPath: String,
                    onSuccess: (Pair<String, String>) -> Unit,
                    onFail: (String) -> Unit) {

        val picker = TopicPicker()

        // The first lambda starts the extraction chain, and the second reports the network-error
        // string through onFail.
        picker.requestTopics(9, "top_video", {
            // 首先提取封面 上传封面图
            extractCoverAndUpload(context, videoPath, onSuccess, onFail)
        }, { NetErrorNotifier(onFail).invoke() })
    }

    /**
     * This value lives on the uploader rather than on the listener, so it is shared by every
     * upload run on this instance.
     */
    var lastPercent = 0.0

    /**
     * 释放任务
     */
    fun release() {
        // After this, uploadCover and uploadVideo skip their upload calls, so no further result
        // reaches onSuccess or onFail.
        imageUploader = null
        videoUploadManager = null
    }
}
