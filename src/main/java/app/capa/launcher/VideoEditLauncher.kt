/*
 * Routes a video into the posting flow by starting or reusing a CapaSession, choosing the
 * long-video note type from a 300000 ms threshold, and passing the EditableVideo to CapaNavigator
 * for the editor, the time-crop screen or the post-note screen. launchSingleVideo and
 * launchFromAlbum each start a new session, copy webview bundle values into it through
 * applyWebViewParams, and reset the first slice to cover its whole length. They then store the
 * EditableVideo and a converted video model on postModel before navigating. launchEditor reuses
 * the current session and, for one-key videos, first calls trimToMaxDuration, which shortens the
 * slice list in place.
 */
package app.capa.launcher

import android.app.Activity
import android.os.Bundle
import capa.album.model.AlbumItem2
import capa.media.rules.VideoDurationRules
import app.capa.videoedit.editor.CapaModelConverter
import app.capa.text.input.DurationConfig
import capa.session.CapaNoteType
import capa.session.CapaSession
import capa.session.CapaSessionManager
import app.core.capa.entry.video.config.ConfigManager
import app.capa.videoedit.VideoEditManager
import com.lorvodex.capa.lib.bean.VideoBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.videoplay.CapaVideoSource

/**
 * 视频编辑跳转入口
 */
object VideoEditLauncher {

    fun launchEditor(editVideo: EditableVideo, activity: Activity) {
        //打开视频编辑，设置postmodel
        if (ConfigManager.getExperiment().isEnabled && editVideo.totalDurationMs > 300000) {
            CapaSessionManager.getOrStartSession().postModel.noteType =
                CapaNoteType.CAPA_NOTE_LONG_VIDEO
        }
        // Example: with the experiment off, a 320000 ms video gives 320000 - 300000 = 20000 > 0,
        // so isOverTime is true.
        val maxDurationMs = if (ConfigManager.getExperiment().isEnabled) VideoDurationRules.getMaxDurationMs() else 300000L
        val isOverTime = editVideo.totalDurationMs - maxDurationMs > 0
        if (editVideo.oneKeyGenerate != null) {
            //一键成片，超出最大时长时直接裁切
            if (isOverTime) {
                trimToMaxDuration(editVideo)
            }
            CapaNavigator.openVideoEdit(activity, editVideo)
        } else {
            // Videos that are not one-key go to the crop screen untrimmed, whatever isOverTime is.
            CapaNavigator.openCropVideoTime(activity, editVideo)
        }
    }

    /**
     * needTrimDuration is counted in seconds, comparing totalDuration with
     * DurationConfig.getMaxSeconds().
     */
    fun trimToMaxDuration(editVideo: EditableVideo) {
        val editor = VideoEditManager.create(editVideo).toTimelineEditor()
        val slices = editVideo.sliceList
        // 先确定需要剪掉的片段总长度
        val totalDuration = editVideo.totalDuration
        val maxDurationSec = DurationConfig.getMaxSeconds()
        val trimmedTime = totalDuration - maxDurationSec
        var needTrimDuration = trimmedTime
        // 从后面开始剪切直到就要到最大时长
        for (index in slices.indices.reversed()) {
            val slice = slices[index]
            // 片段时长按整秒计算
            val clipDuration = ((slice.videoSource.endTime - slice.videoSource.startTime) / 1000).toFloat()
            if (needTrimDuration >= clipDuration) {
                needTrimDuration -= clipDuration
                slices.removeAt(index)
            } else {
                // After removals the excess can be exactly 0; the slice then keeps its bounds but
                // cropClip is still called with them.
                if (needTrimDuration > 0) {
                    val render =
                        maxDurationSec * 1000L - (editVideo.totalDurationMs - slice.videoSource.getVideoDuration())
                    slice.videoSource.endTime = slice.videoSource.startTime + render
                }
                editor.cropClip(index, slice.videoSource.startTime, slice.videoSource.endTime)
                // Stopping here means slices before this one are never touched.
                break
            }
        }
        // Every remaining slice's valid range is synced to its current start and end, including
        // the cropped one.
        slices.forEach { s ->
            s.videoSource.run {
                validStartTime = startTime
                validEndTime = endTime
            }
        }
    }

    /**
     * WebView 参数应用（处理 source/eventId/invitorId 等参数）
     */
    fun applyWebViewParams(bundle: Bundle?, capaSession: CapaSession) {
        val source = bundle?.getString("source")
        // A null bundle or any source other than "webview" leaves the session unchanged; missing
        // strings become empty, and the second argument to each getInt call is the default when
        // that key is absent.
        if (source == "webview" && bundle != null) {
            capaSession.source = source
            capaSession.operationModel.eventId = bundle.getString("eventId") ?: ""
            capaSession.operationModel.invitorId = bundle.getString("invitorId") ?: ""
            capaSession.operationModel.captureTitle = bundle.getString("captureTitle") ?: ""
            capaSession.operationModel.albumTitle = bundle.getString("albumTitle") ?: ""
            capaSession.operationModel.eventName = bundle.getString("eventName") ?: ""
            capaSession.operationModel.minSeconds = bundle.getInt("minSeconds", 10)
            capaSession.operationModel.maxSeconds = bundle.getInt("maxSeconds", 900)
        }
    }
    
    /**
     * 单个视频
     */
    fun launchSingleVideo(
        editableVideo: EditableVideo,
        activity: Activity,
        bundle: Bundle? = Bundle()
    ) {
        val slice = editableVideo.sliceList.firstOrNull()
        // With no slice the duration is 0, so a regular video session is still started before the
        // return below.
        val duration = slice?.videoSource?.getVideoDuration() ?: 0L
        
        // 创建新会话
        val capaSession = CapaSessionManager.startSession(
            if (duration > 300000L) {
                CapaNoteType.CAPA_NOTE_LONG_VIDEO
            } else {
                CapaNoteType.CAPA_NOTE_VIDEO
            }
        )
        
        // WebView 参数应用
        applyWebViewParams(bundle, capaSession)
        
        // The session has already been started and given webview params, so this early return
        // leaves it in place.
        if (editableVideo.sliceList.isEmpty() || slice == null) {
            return
        }
        
        // The source is rebuilt to span 0..duration, replacing any earlier start and end.
        slice.videoSource = CapaVideoSource(
            videoPath = slice.originTrueVideoPath ?: "",
            startTime = 0,
            endTime = duration
        )
        
        // 设置单视频模式
        capaSession.postModel.editableVideo = editableVideo
        // This write goes to the previous videoInfo, which is replaced in the next step.
        capaSession.postModel.videoInfo?.clientEncode = false
        
        // 创建 VideoModel
        capaSession.postModel.videoInfo = CapaModelConverter.createVideoModel(
            editableVideo = editableVideo,
            videoPath = slice.originTrueVideoPath ?: "",
            coverPath = slice.videoCoverPath
        )
        
        // Videos over 300000 ms skip the editor and open the post-note screen directly.
        capaSession.postModel.skipVideoEditor = duration > 300000L
        
        // 使用 CapaNavigator 跳转
        if (capaSession.postModel.skipVideoEditor) CapaNavigator.openPostNote(activity) else CapaNavigator.openVideoEdit(activity, editableVideo)
    }
    
    /**
     * 相册选择单个视频
     */
    fun launchFromAlbum(videoList: List<AlbumItem2>, activity: Activity) {
        // first() throws NoSuchElementException on an empty list.
        val videoItem = videoList.first()
        if (videoItem.duration > 300000L) {
            // Long videos continue only when the experiment is on; otherwise the method returns
            // before any session exists.
            if (!ConfigManager.getExperiment().isEnabled) {
                return
            }
        }
        
        // 创建 VideoBean 和 CapaVideoModel
        val videoBean = VideoBean().also { bean ->
            bean.path = videoItem.path
            bean.duration = videoItem.duration
            bean.width = videoItem.width
            bean.height = videoItem.height
        }
        val capaVideoModel = CapaVideoModel(videoBean)
        
        // 设置视频封面路径
        val coverVideo = videoList.find { it.path == videoItem.coverPath }
        // The cover comes from the list item whose path equals the first item's coverPath, or an
        // empty string if none matches.
        capaVideoModel.videoCoverPath = coverVideo?.coverPath ?: ""
        
        // 创建新会话
        val capaSession = CapaSessionManager.startSession(
            if (videoItem.duration > 300000L) {
                CapaNoteType.CAPA_NOTE_LONG_VIDEO
            } else {
                CapaNoteType.CAPA_NOTE_VIDEO
            }
        )
        
        // WebView 参数应用
        val bundle = activity.intent.extras
        // Webview values are read from the extras of the launching activity's intent.
        applyWebViewParams(bundle, capaSession)
        
        // 转换为 EditableVideo
        val editableVideo = EditableVideo.create(
            "album",
            capaVideoModel
        )
        
        if (editableVideo.sliceList.isEmpty()) {
            return
        }
        
        // Slice 0 takes the album item's path and a full 0..duration range.
        editableVideo.sliceList[0].originVideoPath = videoItem.path
        editableVideo.sliceList[0].videoSource = CapaVideoSource(
            videoPath = videoItem.path,
            startTime = 0,
            endTime = videoItem.duration
        )
        
        // 设置单视频模式
        capaSession.postModel.editableVideo = editableVideo
        capaSession.postModel.videoInfo?.clientEncode = false
        
        // 创建 VideoModel
        capaSession.postModel.videoInfo = CapaModelConverter.createVideoModel(
            editableVideo = editableVideo,
            videoPath = videoItem.path,
            coverPath = videoItem.coverPath
        )
        
        capaSession.postModel.skipVideoEditor = videoItem.duration > 300000L
        
        // 使用 CapaNavigator 跳转
        if (capaSession.postModel.skipVideoEditor) CapaNavigator.openPostNote(activity) else CapaNavigator.openVideoEdit(activity, editableVideo)
        
        // The launching activity is closed after navigation unless the session came from a
        // webview.
        if (capaSession.source != "webview") {
            activity.finish()
        }
    }
}
