/*
 * Turns album selections into an EditableVideo and opens the video editor, either straight away or
 * after a one-key style is fetched. importVideos runs the chosen videos through VideoSaveProcess
 * and builds the video from the results. importFiles runs mixed files through VideoProcessor,
 * turns each result into a slice and caps the total length. It then picks between the editor and
 * one-key generation. Both paths write to the shared session from CapaSessionManager, and the
 * one-key path passes the video through the session's postModel, where the style callback reads it
 * back.
 */
package app.capa.album.di

import app.base.HostActivity
import app.capa.launcher.DeepLinkHandler
import app.capa.launcher.VideoEditLauncher
import app.capa.text.input.DurationConfig
import app.capa.videoedit.VideoEditManager
import app.media.importer.ResolvedImage
import app.media.importer.ImportResult
import app.media.importer.UnresolvedImage
import app.media.importer.VideoResult
import app.capa.kit.media.importer.VideoImportResult
import app.capa.kit.core.session.editor.process.VideoSaveProcess
import app.core.capa.lib.template.export.process.VideoProcessor
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import capa.album.model.AlbumItem2
import capa.media.rules.VideoDurationRules
import capa.onekey.generate.OneKeyGenerateInfo
import capa.onekey.generate.OneKeyResourceManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.bean.VideoBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import com.lorvodex.top.ui.widgets.SaveProgressView
import java.lang.ref.SoftReference
import ui.toast.ToastUtils
import xy.utils.ext.ViewUtils

class OneKeyImporter {

    /**
     * Created on the first one-key run and reused afterwards. Its listener keeps the activity and
     * progress view from that first call, but it reads the video from the session each time.
     */
    private var oneKeyMusicManager: OneKeyResourceManager? = null

    /**
     * 从末尾移除超出时长上限的片段，并裁剪最后一个部分超出的片段（timeline 与 sliceList 同步修改）。
     */
    private fun trimToMaxDuration(video: EditableVideo) {
        val editor       = VideoEditManager.getEditor(video).timelineEditor
        val sliceList    = video.sliceList
        val maxSeconds   = DurationConfig.getMaxSeconds()

        // Seconds past the cap. Slices are taken from the end until this is used up.
        var remaining = video.totalDuration - maxSeconds   // 超出上限的秒数
        var i = sliceList.size - 1
        while (i >= 0) {
            // Slice length in seconds, taken from its source start and end window.
            val clipSec = ((sliceList[i].videoSource.endTime - sliceList[i].videoSource.startTime) / 1000f).toFloat()
            // A slice no longer than the overflow is dropped whole from both the list and the
            // timeline at the same index, so the two stay aligned.
            if (remaining >= clipSec) {
                sliceList.removeAt(i)
                editor.removeSliceAt(i)
                remaining -= clipSec
                i--
            } else {
                // Only the first slice longer than the overflow is shortened. When the overflow is
                // already zero, the slice keeps its times but is still re-cropped on the timeline.
                if (remaining > 0) {
                    // 截短该片段，使总时长恰好等于上限
                    val newDurationMs = maxSeconds * 1000L - (video.totalDurationMs - sliceList[i].videoSource.getVideoDuration())
                    val newEndTimeMs = sliceList[i].videoSource.startTime + newDurationMs
                    sliceList[i].videoSource.endTime = newEndTimeMs
                }
                editor.cropClip(
                    i,
                    sliceList[i].videoSource.startTime,
                    sliceList[i].videoSource.endTime
                )
                // Earlier slices stay whole, so the loop stops here. If every slice was dropped,
                // the loop ends with no crop.
                break
            }
        }
        // Sets the valid window to the trimmed range for every remaining slice, including
        // untouched ones.
        video.sliceList.forEach {
            it.videoSource.validStartTime = it.videoSource.startTime
            it.videoSource.validEndTime   = it.videoSource.endTime
        }
    }

    /** Slice 组装 + 裁剪超时 */
    private fun addResourcesToSlices(video: EditableVideo, resourceList: List<ImportResult>) {
        // Keeps the order of resourceList. The new slices go after any slices the video already
        // has.
        val slices = resourceList.mapNotNull { result ->
            when (result) {
                is ResolvedImage -> Slice.fromImage(result)
                is VideoResult -> Slice.fromVideo(result)
                // An image that could not be read adds no slice.
                is UnresolvedImage -> null
            }
        }
        video.sliceList.addAll(slices)
        // The limit that triggers trimming comes from VideoDurationRules when the experiment is
        // on, otherwise five minutes. trimToMaxDuration then cuts to DurationConfig's cap.
        val maxDuration = if (app.core.capa.entry.video.config.ConfigManager.getExperiment().isEnabled)
            VideoDurationRules.getMaxDurationMs()
        else
            300_000L  // 5 minutes
        if (video.totalDurationMs - maxDuration > 0) trimToMaxDuration(video)
    }

    fun importVideos(activity: HostActivity, videoList: List<AlbumItem2>, progressView: SaveProgressView, source: String = "") {
        // A SoftReference may be cleared by the garbage collector under memory pressure, so the
        // process does not keep the view alive.
        val softProgress = SoftReference<SaveProgressView?>(progressView)
        // Cancelling closes the activity, and failure sends the unprocessed album items to the
        // album launcher. If no VideoImportResult comes back, nothing is launched.
        VideoSaveProcess(
            progressViewSp = softProgress,
            cancelRunnable = { activity.finish() },
            failRunnable = { VideoEditLauncher.launchFromAlbum(videoList, activity) },
            onResult = { results, _, _ ->
                val videoResults = results.filterIsInstance<VideoImportResult>()
                if (videoResults.isEmpty()) return@VideoSaveProcess
                val models = videoResults.map { r ->
                    CapaVideoModel(VideoBean().apply {
                        // Path, duration and size come from the processed file. The original path
                        // is kept so the album item's cover can be matched.
                        path = r.path; duration = r.metadata.durationMs
                        width = r.metadata.videoWidth; height = r.metadata.videoHeight
                    }).also { m ->
                        m.originalVideoPath = r.originalPath
                        // Matches the album item whose path equals the pre-processing path. With
                        // no match, the cover path is an empty string.
                        m.videoCoverPath    = videoList.find { old -> old.path == r.originalPath }?.coverPath.orEmpty()
                    }
                }
                val video = EditableVideo.create("album", *models.toTypedArray())
                if (video.coverBean == null) {
                    // A video created without a cover gets a default cover timestamp of 10.
                    video.coverBean = CapaVideoCoverBean().apply { ts = 10L }
                }
                CapaSessionManager.getOrStartSession().postModel.entranceSource = "album"
                if (source == "webview") {
                    // For the webview source the built video goes unused: editor state is reset
                    // and the album launcher gets the raw list.
                    VideoEditManager.reset()
                    VideoEditLauncher.launchFromAlbum(videoList, activity)
                } else {
                    VideoEditLauncher.launchEditor(video, activity)
                }
            }
        ).process(videoList)
    }

    /**
     * Puts the video into a video session, then fetches the one-key style and opens the editor
     * when the style is ready.
     */
    private fun startOneKeyGenerate(activity: HostActivity, video: EditableVideo, progressView: SaveProgressView) {
        // If neither note-type check passes, a new video-note session is started.
        if (!CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_VIDEO) &&
            !CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_LONG_VIDEO)) {
            CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO)
        }
        val session = CapaSessionManager.getOrStartSession()
        CapaSessionManager.startVideoSession(session)
        // onStyleReady reads the video back from here, so it must be set before start().
        session.postModel.editableVideo = video

        if (oneKeyMusicManager == null) {
            // Cancelling from the progress view only hides it.
            progressView?.cancelFunc = { ViewUtils.hideView(progressView) }
            val styleId = DeepLinkHandler.getAttachStyleId(activity.intent.extras)
            oneKeyMusicManager = OneKeyResourceManager(styleId, null).also { mgr ->
                mgr.requestResourceListener = object : OneKeyResourceManager.RequestResourceListener {
                    override fun onProgress(progress: Int) { progressView.updateProgress(progress) }
                    override fun onStyleReady(model: StyleModel?) {
                        ViewUtils.hideView(progressView)
                        // If the session no longer holds a video, nothing launches. Otherwise the
                        // style is applied and, when the style has an id, the entrance source
                        // records it.
                        CapaSessionManager.getOrStartSession().postModel.editableVideo?.let { v ->
                            v.oneKeyGenerate?.applyStyle(model)
                            (model?.id)?.let { id ->
                                CapaSessionManager.getOrStartSession().postModel.entranceSource = "auto_video@$id"
                            }
                            VideoEditLauncher.launchEditor(v, activity)
                        }
                    }
                    // Finished without a style: the list, its download or the time ran out.
                    override fun onFinished() {
                        ToastUtils.showNormalCenterRes(R.string.capa_onekey_load_resource_failed)
                        ViewUtils.hideView(progressView)
                        CapaSessionManager.clearSession()
                    }
                }
            }
        }
        // Runs on every call, including calls that reuse the existing manager and its first
        // listener.
        oneKeyMusicManager?.start()
    }

    fun importFiles(activity: HostActivity, fileList: List<AlbumItem2>, oneKeyGenerate: OneKeyGenerateInfo?, createVideoProgress: SaveProgressView) {
        // Cancelling stays off for the whole import, including the one-key step that reuses this
        // view.
        createVideoProgress.canCancel = false
        // The video starts empty, and all of its slices come from the processed results.
        VideoProcessor(
            progressViewRef = SoftReference(createVideoProgress),
            onComplete = { results, _, _ ->
                val video = EditableVideo.create("album", *emptyList<CapaVideoModel>().toTypedArray())
                video.oneKeyGenerate = oneKeyGenerate
                addResourcesToSlices(video, results)
                if (oneKeyGenerate != null) {
                    // The progress view stays shown and goes on reporting the style download.
                    startOneKeyGenerate(activity, video, createVideoProgress)
                } else {
                    ViewUtils.hideView(createVideoProgress)
                    CapaSessionManager.getOrStartSession().postModel.entranceSource = "album"
                    VideoEditLauncher.launchEditor(video, activity)
                }
            }
        ).process(fileList)
    }
}
