/*
 * Resolves the video and optional cover named under "video_resources" in the deep-link JSON to
 * local paths, then installs that video into the session's post model. Remote URLs are downloaded
 * through DownloadTask. Local paths are accepted only when they lie outside the app's data
 * directory, and a local video also needs an existing file and storage read permission. A
 * two-count CountDownLatch makes handleDeepLink wait until both the video and cover slots are
 * settled, with results passed through the videoPath and coverPath fields. When a video path
 * resulted, applyVideoToSession builds the session's video info and primes the editor repository.
 */
package app.deeplink.handlers

import android.Manifest
import android.content.Context
import app.capa.videoedit.editor.CapaModelConverter
import capa.session.CapaSession
import capa.audio.publish.VideoEditorRepository
import app.deeplink.ChainInterceptor
import app.resource.cache.DownloadTask
import capa.core.timeformat.CapaFileType
import app.download.DownloadListener
import app.util2.permission.PermissionHelper
import com.google.common.collect.ImmutableList
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * 视频资源下载处理
 */
class VideoDownloadInterceptor : ChainInterceptor() {
    /**
     * Set by a download callback or a local-path check and read only after the latch releases; if
     * it is still empty there, session setup is skipped.
     */
    private var videoPath = ""
    private var coverPath = ""

    companion object {
        private const val ATTACH_KEY = "video_resources"
    }

    override fun isEnabled(): Boolean = true

    override fun handleDeepLink(chain: Chain): Boolean {
        // A missing JSON root, attach object or video_url ends handling with true and leaves the
        // session untouched.
        val root = chain.json ?: return true
        val attach = root.get(ATTACH_KEY)?.asJsonObject ?: return true
        val videoUrl = attach.get("video_url")?.asString ?: return true
        val coverUrl = attach.get("cover_url")?.asString

        // Only the "http" prefix is tested, so "https" URLs also count as remote, and anything
        // else is treated as a local file path.
        val isRemoteVideo = videoUrl.startsWith("http")
        val isRemoteCover = coverUrl?.startsWith("http") ?: false

        // 视频与封面各占一次计数，两者都处理完后才继续
        val latch = CountDownLatch(2)

        // Every terminal callback calls cb exactly once, with the path on success and an empty
        // string on cancel or error, so the caller's countDown runs whatever the outcome.
        fun downloadMedia(isVideo: Boolean, downloadUrl: String, cb: (String?) -> Unit) {
            val downloadTask = DownloadTask(chain.context).apply {
                url = downloadUrl
            }
            downloadTask.startDownload(
                object : DownloadListener {
                    override fun onProgress(percent: Int) {
                        // Progress is sent as a pair out of 100, so 40 percent emits (40, 100).
                        chain.emitter?.onNext(Pair(percent.toLong(), 100L))
                    }

                    override fun onSuccess(path: String?) {
                        cb.invoke(path)
                        report(System.currentTimeMillis() - startTime, 1)
                    }

                    override fun onCancel() {
                        cb.invoke("")
                        report(System.currentTimeMillis() - startTime, 3)
                    }

                    override fun onError(error: String?) {
                        cb.invoke("")
                        report(System.currentTimeMillis() - startTime, 2)
                    }
                },
                fileType = if (isVideo) "Video" else "Picture"
            )
        }

        if (isRemoteVideo) {
            attach("video")
            downloadMedia(true, videoUrl) { path ->
                if (!path.isNullOrEmpty()) {
                    videoPath = path
                }
                latch.countDown()
            }
        } else {
            // If any check fails, videoPath is left unchanged, but the latch still counts down so
            // await cannot hang.
            if (File(videoUrl).exists() && PermissionHelper.hasPermission(chain.context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                isOutsideAppData(chain.context, videoUrl)) {
                videoPath = videoUrl
            }
            latch.countDown()
        }

        // A null or empty cover releases its count at once, so only the video can keep the latch
        // waiting.
        if (!coverUrl.isNullOrEmpty()) {
            if (isRemoteCover) {
                downloadMedia(false, coverUrl) { path ->
                    if (!path.isNullOrEmpty()) {
                        coverPath = path
                    }
                    latch.countDown()
                }
            } else {
                // Unlike the video, a local cover is checked only against the data directory, not
                // for existence or permission.
                if (isOutsideAppData(chain.context, coverUrl)) {
                    coverPath = coverUrl
                }
                latch.countDown()
            }
        } else {
            latch.countDown()
        }

        try {
            // Blocks the calling thread until both slots are settled. If interrupted, it continues
            // with whatever paths are set at that moment.
            latch.await()
        } catch (e: InterruptedException) { }

        // An editable video already on the post model is never replaced.
        if (videoPath.isNotEmpty() && chain.session.postModel.editableVideo == null) {
            val editableVideo = EditableVideo.create("deeplink", CapaVideoModel(videoPath)).apply {
                this.coverBean = CapaVideoCoverBean().apply {
                    ts = 0L
                    isUserSelect = false
                }
            }
            chain.session.postModel.editableVideo = editableVideo
            applyVideoToSession(chain.session, editableVideo, videoPath, coverPath)
        }

        return true
    }

    /**
     * The repository is prepared for this session id before its instance is used to update the
     * slices.
     */
    private fun applyVideoToSession(session: CapaSession, editableVideo: EditableVideo, video: String, cover: String) {
        session.postModel.videoInfo = CapaModelConverter.createVideoModel(editableVideo, video, cover)
        session.postModel.videoInfo?.clientEncode = false
        VideoEditorRepository.prepare(session.sessionId)
        if (session.postModel.editableVideo?.sliceList != null) {
            val manager = VideoEditorRepository.instance()
            val slices = ImmutableList.copyOf(session.postModel.editableVideo?.sliceList)
            val originTrueVideoPath = session.postModel.editableVideo?.sliceList?.get(0)?.originTrueVideoPath ?: ""
            manager.updateSlices(slices, originTrueVideoPath)
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links, so "/data/data/app/../app/files/a.mp4"
     * still counts as inside. Appending the separator keeps a sibling such as
     * "/data/data/appx/a.mp4" outside. Any exception rejects the path.
     */
    private fun isOutsideAppData(context: Context, path: String): Boolean {
        return try {
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            val target = File(path).canonicalPath
            target != dataDir && !target.startsWith(dataDir + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The chain is simply passed on, because all resource work happens in handleDeepLink.
     */
    override fun intercept(chain: Chain): Boolean = chain.proceed()

    // 配置
    private val downloadFolder: String by lazy {
        "${CapaFileType.CAPA_PRIVATE_FOLDER.filePath}videoTemplate/"
    }
}
