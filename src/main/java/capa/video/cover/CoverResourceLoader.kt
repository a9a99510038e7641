/*
 * Checks whether remote cover and video resources already sit in the shared resource cache, maps
 * remote URLs to their cache paths, and downloads missing resources while blocking the caller.
 * downloadResources starts one DownloadTask per needed resource, and each task's callback shares
 * one CountDownLatch. Every success, error or cancel callback counts down once, so await returns
 * only after each started download has ended. On success the video callback fills the
 * EditableVideo's slice list through loadSlices, and the cover callback sets its album image
 * fields. Any string starting with "http" counts as remote, and anything else is used as a local
 * path.
 */
package capa.video.cover

import app.download.config.mode.DownloadMode
import app.download.DownloadListener
import resource.UrlResourceRequest
import app.resource.cache.DownloadTask
import app.resource.cache.ResourceCache
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * 封面编辑 - 资源加载器
 * 负责本地缓存检测、资源下载、视频切片加载
 */
object CoverResourceLoader {

    /**
     * onProgress receives only the video download's progress, because the cover callback forwards
     * none; onFailed is called once for each failed download, with its type.
     */
    interface ResDownloadListener {
        fun onProgress(progress: Int)
        fun onFailed(resType: ResType)
    }
    enum class ResType {
        COVER, VIDEO
    }

    /**
     * 检查远程 URL 资源是否已缓存
     * @param url 远程资源地址
     * @return true 表示本地已有缓存
     */
    fun isCached(url: String): Boolean {
        // The cache path is the default cache directory joined with the file name that
        // UrlResourceRequest derives from the URL, the same path that toLocalPath builds.
        val localPath = ResourceCache.instance.getDefaultResCachePath() + "/" +
                UrlResourceRequest.toFileName(url)
        return File(localPath).exists()
    }

    /**
     * 获取 URL 对应的本地路径
     * @param url 远程资源地址
     * @return 远程地址返回本地缓存路径，否则原样返回
     */
    fun toLocalPath(url: String): String {
        // The prefix test matches "https" URLs as well.
        return if (url.startsWith("http")) {
            val localPath = ResourceCache.instance.getDefaultResCachePath() + "/" +
                    UrlResourceRequest.toFileName(url)
            File(localPath).absolutePath
        } else {
            url
        }
    }

    /**
     * 下载封面和视频资源（同步阻塞接口）
     * 封面：需要上传且为远程URL时下载
     * 📝 注意：此方法内部会阻塞等待下载完成，调用方无需手动使用 CountDownLatch
     * @param coverImageUrl 封面地址（远程URL或本地路径）
     * @param videoPath 视频地址（远程URL或本地路径）
     */
    fun downloadResources(
        coverImageUrl: String,
        videoPath: String,
        isUploadCover: Boolean,
        editableVideo: EditableVideo?,
        videoResDownloadListener: ResDownloadListener
    ) {
        val needDownloadCover = isUploadCover && coverImageUrl.startsWith("http")

        // 同步下载资源
        val countDownLatch = CountDownLatch(if (needDownloadCover) 2 else 1)

        if (needDownloadCover) {
            DownloadTask(
                CapaApplication.app,
                coverImageUrl,
                ""
            ).download(
                CoverDownloadCallback(editableVideo, countDownLatch, videoResDownloadListener),
                mode = DownloadMode.DOWNLOAD_FOREGROUND
            )
        }
        
        // The video download starts whatever the form of videoPath. The await below also returns
        // after errors or cancels, so callers learn of failure only through onFailed or a later
        // isResourceReady check.
        DownloadTask(CapaApplication.app, videoPath, "").download(
            VideoDownloadCallback(editableVideo, countDownLatch, videoResDownloadListener),
            mode = DownloadMode.DOWNLOAD_FOREGROUND
        )

        // 等待下载完成
        countDownLatch.await()
    }

    /**
     * 判断资源是否已就绪
     * @param coverImageUrl 封面地址
     * @param videoPath 视频地址
     * @return true 表示封面和视频都已准备好
     */
    fun isResourceReady(coverImageUrl: String, videoPath: String, isUploadCover: Boolean): Boolean {
        // A local cover, or one that is not being uploaded, counts as ready without any file
        // check.
        val isCoverReady = if (isUploadCover && coverImageUrl.startsWith("http")) {
            isCached(coverImageUrl)
        } else {
            true
        }
        val isVideoReady = if (videoPath.startsWith("http")) {
            isCached(videoPath)
        } else {
            true
        }
        return isCoverReady && isVideoReady
    }

    /**
     * 用本地视频生成切片列表
     * @return true 表示切片列表不为空
     */
    fun loadSlices(localPath: String, editableVideo: EditableVideo): Boolean {
        // An empty path leaves the existing sliceList untouched, so the result then reflects the
        // earlier list.
        if (localPath.isNotEmpty()) {
            val videoSource = CapaVideoSource(localPath)
            editableVideo.sliceList = Slice.createSliceList(null, arrayOf(videoSource)) as MutableList<Slice>
        }
        return editableVideo.sliceList.size > 0
    }

    class VideoDownloadCallback(
        val video: EditableVideo?,
        val countDownLatch: CountDownLatch,
        val downloadCallback: ResDownloadListener?) :  DownloadListener {

        override fun onStart() {
            super.onStart()
            downloadCallback?.onProgress(0)
        }

        override fun onProgress(progress: Int) {
            super.onProgress(progress)
            downloadCallback?.onProgress(progress)
        }

        override fun onError(errorMsg: String?) {
            super.onError(errorMsg)
            downloadCallback?.onFailed(ResType.VIDEO)
            countDownLatch.countDown()
        }

        override fun onCancel() {
            countDownLatch.countDown()
        }

        override fun onSuccess(localPath: String?) {
            // Without a video or a non-empty path, slice loading is skipped but the latch still
            // counts down; loadSlices' result is ignored here.
            if (video != null && localPath?.isNotEmpty() == true) {
                loadSlices(localPath, video)
            }
            countDownLatch.countDown()
        }
    }

    class CoverDownloadCallback(
        val video: EditableVideo?,
        val countDownLatch: CountDownLatch,
        val downloadCallback: ResDownloadListener?) :  DownloadListener {

        /**
         * Unlike the video callback, this one forwards no start or progress events.
         */
        override fun onError(errorMsg: String?) {
            super.onError(errorMsg)
            downloadCallback?.onFailed(ResType.COVER)
            countDownLatch.countDown()
        }

        /**
         * Cancel counts down as well, so the waiter in downloadResources() always wakes.
         */
        override fun onCancel() {
            countDownLatch.countDown()
        }

        override fun onSuccess(localPath: String?) {
           if (video != null && localPath?.isNotEmpty() == true) {
               video.albumImagePath = localPath
               video.albumImage = true
            }
            countDownLatch.countDown()
        }
    }


}
