package com.lorvodex.capa.v2.feature.post.ui.cover

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.VideoEditProxy
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.XavSurfaceView

/**
 * The video cover page (CapaNavigator.openVideoCover): shows the session video on its editor's
 * preview at the aspect ratio the caller gives ("video_aspect_ratio", width / height). With no
 * video in the session it closes.
 */
class CapaVideoCoverActivity : AppCompatActivity() {

    companion object {
        const val VIDEO_ASPECT_RATIO = "video_aspect_ratio"

        @JvmStatic
        fun readVideoEditor(activity: CapaVideoCoverActivity): VideoEditProxy = activity.videoEditor

        @JvmStatic
        fun writeVideoEditor(activity: CapaVideoCoverActivity, editor: VideoEditProxy) {
            activity.videoEditor = editor
        }
    }

    lateinit var videoEditor: VideoEditProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = CapaSessionManager.getOrStartSession().postModel.editableVideo?.takeIf { it.sliceList.isNotEmpty() }
        if (video == null) {
            finish()
            return
        }
        videoEditor = VideoEditManager.getEditor(video)
        setContentView(R.layout.capa_activity_video_cover)
        val ratio = intent.getFloatExtra(VIDEO_ASPECT_RATIO, 0f)
        if (ratio > 0f) {
            val preview = findViewById<XavSurfaceView>(R.id.videoCoverPreview)
            preview.post {
                preview.layoutParams = preview.layoutParams.apply { height = (preview.width / ratio).toInt() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<XavSurfaceView>(R.id.videoCoverPreview)?.let { XavEditWrapper.getInstance()?.attachSurfaceView(it) }
    }

    override fun onPause() {
        findViewById<XavSurfaceView>(R.id.videoCoverPreview)?.let { XavEditWrapper.getInstance()?.detachSurfaceView(it) }
        super.onPause()
    }
}
