/*
 * Takes one video described as JSON in the launching intent, runs it through VideoSaveProcess and
 * opens the video editor on the result. onCreate parses the extra into a VideoBean, copies its
 * path, duration and size into a one-item AlbumItem2 list and hands that list to exportVideos. The
 * save process's callbacks decide how the screen ends: cancel finishes it, failure opens the
 * editor from the unprocessed list, and a result builds CapaVideoModels, tags the session entrance
 * as album, launches the editor and finishes.
 */
package com.lorvodex.capa.lib.newcapa.selectvideo

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.VideoBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.top.ui.widgets.SaveProgressView
import java.lang.ref.SoftReference
import java.util.LinkedList
import app.capa.commons2.CapaLog
import app.capa.commons2.CropHelper
import app.capa.launcher.VideoEditLauncher
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.capa.kit.media.importer.VideoImportResult
import capa.album.model.AlbumItem2
import app.capa.kit.core.session.editor.process.VideoSaveProcess
import capa.session.CapaSessionManager

class VideoCutActivity : CapaBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CropHelper.setStatusBarMode(this, darkMode = true)
        setContentView(R.layout.capa_activity_video_cut)
        // Read under VIDEO_INFO_PARAM; a missing or malformed value makes the parse or the field
        // reads below throw, which lands in the catch.
        val jsonStr = intent.getStringExtra(VIDEO_INFO_PARAM)
        try {
            val videoBean = Gson().fromJson(jsonStr, VideoBean::class.java)
            val videoList = LinkedList<AlbumItem2>()
            val item = AlbumItem2()
            item.path = videoBean.path
            item.duration = videoBean.duration
            item.width = videoBean.width
            item.height = videoBean.height
            videoList.add(item)
            // The list holds exactly one item, so the save process and both editor launches work
            // on this single video.
            exportVideos(videoList)
        } catch (e: Exception) {
            finish()
            CapaLog.logInfoWithThrowable("VideoCutActivity", e.localizedMessage, e)
        }
    }

    private fun exportVideos(videoList: List<AlbumItem2>) {
        // findViewById gives null when the layout has no view with this id, so the referenced
        // progress view may be null.
        val ref = SoftReference(findViewById<View>(R.id.createVideoProgress) as SaveProgressView?)
        VideoSaveProcess(
                progressViewSp = ref,
                cancelRunnable = { finish() },
                failRunnable = { VideoEditLauncher.launchFromAlbum(videoList, this) },
                onResult = { outputs, _, _ ->
                    val importResultList =
                            outputs.filterIsInstance<VideoImportResult>()
                    if (importResultList.isEmpty()) {
                        // With no importable output, this callback returns without launching the
                        // editor or finishing the activity.
                        return@VideoSaveProcess
                    }
                    val videoModels = importResultList.map {
                        val videoBean = VideoBean()
                        videoBean.path = it.path
                        videoBean.duration = it.metadata.durationMs
                        videoBean.width = it.metadata.videoWidth
                        videoBean.height = it.metadata.videoHeight
                        CapaVideoModel(videoBean).apply {
                            // originalPath links each output back to its input album item for the
                            // cover lookup below; with no matching path the cover path is empty.
                            originalVideoPath = it.originalPath
                            // cover comes from the album item the video was imported from
                            videoCoverPath =
                                    videoList.find { item -> item.path == it.originalPath }?.coverPath
                                            ?: ""
                        }
                    }.toTypedArray()

                    val videoData = EditableVideo
                            .create("album", *videoModels)
                    CapaSessionManager.getOrStartSession().postModel.entranceSource = "album"
                    VideoEditLauncher.launchEditor(videoData, this)
                    finish()
                }
        ).process(videoList)
    }

    companion object {
        const val VIDEO_INFO_PARAM = "video_info_param"
    }
}
