package com.lorvodex.capa.v2.feature.post.ui.cover

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.VideoEditProxy
import app.caption.model.AddStickerEvent
import capa.session.CapaSessionManager
import com.lorvodex.capa.editor.feature.cover.event.TemplateChanged
import com.lorvodex.capa.editor.feature.cover.event.TextClearEvent
import com.lorvodex.capa.editor.feature.cover.event.TextDataUpdate
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.v2.proxy.IEditUICoverProxy
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.XavSurfaceView

/**
 * The video cover page (CapaNavigator.openVideoCover): shows the session video on its editor's
 * preview at the aspect ratio the caller gives ("video_aspect_ratio", width / height). With no
 * video in the session it closes. Its template bar lays a template's texts and stickers into the
 * video's cover (CapaVideoCoverBean), starting at the cover's frame.
 */
class CapaVideoCoverActivity : AppCompatActivity(), IEditUICoverProxy {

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
    private lateinit var cover: CapaVideoCoverBean

    override val currentPosition: Long
        get() = cover.ts

    override fun isReady(): Boolean = (videoEditor.timelineEditor?.getClipCount() ?: 0) > 0

    override fun updateText(model: CapaVideoTextModel) {
        if (model !in cover.textData) cover.textData.add(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = CapaSessionManager.getOrStartSession().postModel.editableVideo?.takeIf { it.sliceList.isNotEmpty() }
        if (video == null) {
            finish()
            return
        }
        videoEditor = VideoEditManager.getEditor(video)
        cover = video.coverBean ?: CapaVideoCoverBean().also { video.coverBean = it }
        setContentView(R.layout.capa_activity_video_cover)
        val ratio = intent.getFloatExtra(VIDEO_ASPECT_RATIO, 0f)
        findViewById<VideoCoverTemplateSelectionLayout>(R.id.capaTemplateSelectionBar).setEventSendAction(object :
            VideoCoverTemplateSelectionLayout.TemplateEventCallbacks {
            override val getRatioAction: () -> Float = { if (ratio > 0f) ratio else .75f }
            override val textClearAction: (TextClearEvent) -> Unit = { cover.textData.clear(); cover.stickerData.clear() }
            // The page has no sticker layer over its preview: the texts live in the cover's data.
            override val textViewAddAction: (AddStickerEvent) -> Unit = {}
            override val textDataUpdateAction: (TextDataUpdate) -> Unit = {
                val data = if (it.model is CapaVideoTextModel) cover.textData else cover.stickerData
                if (it.model !in data) data.add(it.model)
            }
            override val templateChanged: (TemplateChanged) -> Unit = { cover.templateId = it.templateId }
        })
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
