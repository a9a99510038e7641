/*
 * Lets the user pick a cover frame for the session's editable video and lay template texts and
 * stickers over it. onCreate loads the video, its editor and its cover bean, starts a retriever
 * that feeds FRAME_COUNT frames into the frame adapter, and wires the template bar so its events
 * edit cover.textData, cover.stickerData and templateId. cover.ts is the shared cover time: frame
 * taps and done set it, and currentPosition reports it. The preview surface is attached in
 * onResume and detached in onPause.
 */
package com.lorvodex.capa.v2.feature.post.ui.cover

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons2.CapaLog
import app.capa.cover.SliceCoverRetriever
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.VideoEditProxy
import app.caption.model.AddStickerEvent
import app.util.thread.ThreadUtils
import capa.cover.tip.saveCoverBitmap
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
import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.CapaFloatContainerLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The video cover page (CapaNavigator.openVideoCover): shows the session video on its editor's
 * preview at the aspect ratio the caller gives ("video_aspect_ratio", width / height). With no
 * video in the session it closes. Its frame bar shows frames across the video (SliceCoverRetriever);
 * the one picked is the cover's frame, and done writes it as the note's cover image (the session's
 * saveCoverBitmap) and goes back. Its template bar lays a template's texts and stickers into the
 * video's cover (CapaVideoCoverBean), starting at the cover's frame, and shows them over the preview.
 */
class CapaVideoCoverActivity : AppCompatActivity(), IEditUICoverProxy {

    companion object {
        const val VIDEO_ASPECT_RATIO = "video_aspect_ratio"

        /** How many frames the frame bar offers. */
        private const val FRAME_COUNT = 8

        @JvmStatic
        fun readVideoEditor(activity: CapaVideoCoverActivity): VideoEditProxy = activity.videoEditor

        @JvmStatic
        fun writeVideoEditor(activity: CapaVideoCoverActivity, editor: VideoEditProxy) {
            activity.videoEditor = editor
        }
    }

    /**
     * Set in onCreate; reading it before then, or after onCreate returned early, throws.
     */
    lateinit var videoEditor: VideoEditProxy
    private lateinit var cover: CapaVideoCoverBean
    private var retriever: SliceCoverRetriever? = null

    override val currentPosition: Long
        get() = cover.ts

    /**
     * Ready only once the timeline has at least one clip; a null timeline counts as zero.
     */
    override fun isReady(): Boolean = (videoEditor.timelineEditor?.getClipCount() ?: 0) > 0

    override fun updateText(model: CapaVideoTextModel) {
        // The membership check keeps repeated updates of one model from adding it twice.
        if (model !in cover.textData) cover.textData.add(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a video with at least one slice is used; otherwise the page closes before any view
        // is set.
        val video = CapaSessionManager.getOrStartSession().postModel.editableVideo?.takeIf { it.sliceList.isNotEmpty() }
        if (video == null) {
            finish()
            return
        }
        videoEditor = VideoEditManager.getEditor(video)
        // Reuses the video's cover bean so earlier picks and texts carry over; a new one is stored
        // back on the video.
        cover = video.coverBean ?: CapaVideoCoverBean().also { video.coverBean = it }
        setContentView(R.layout.capa_activity_video_cover)
        val frames = VideoCoverFrameAdapter { _, time -> cover.ts = time }
        findViewById<RecyclerView>(R.id.videoCoverFrames).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = frames
        }
        retriever = SliceCoverRetriever(video).apply {
            startRetrieve(FRAME_COUNT, object : SliceCoverRetriever.FrameCallback {
                // cover.ts is read for each frame, so a frame at the saved cover time is picked as
                // it arrives.
                override fun onFrame(bitmap: Bitmap, keyFrameTimestamp: Long) = frames.add(bitmap, keyFrameTimestamp, cover.ts)
            })
        }
        findViewById<View>(R.id.videoCoverDone).setOnClickListener {
            // Disabled so a second tap cannot start another save.
            it.isEnabled = false
            keepCover(frames.pickedFrame)
        }
        // 0 when the extra is missing; a ratio of 0 or below gives templates 0.75 and leaves the
        // preview at its laid-out size.
        val ratio = intent.getFloatExtra(VIDEO_ASPECT_RATIO, 0f)
        val stickers = findViewById<CapaFloatContainerLayout>(R.id.capaPasterContainer)
        findViewById<VideoCoverTemplateSelectionLayout>(R.id.capaTemplateSelectionBar).setEventSendAction(object :
            VideoCoverTemplateSelectionLayout.TemplateEventCallbacks {
            override val getRatioAction: () -> Float = { if (ratio > 0f) ratio else .75f }
            // toList() iterates a copy, so removing views does not disturb the loop.
            override val textClearAction: (TextClearEvent) -> Unit = {
                cover.textData.clear()
                cover.stickerData.clear()
                stickers.pasterModels().toList().forEach { stickers.removePasterView(it) }
            }
            // The template's texts and stickers show on the sticker layer over the preview; delete takes one off the cover.
            override val textViewAddAction: (AddStickerEvent) -> Unit = {
                stickers.addPasterView(it.model) { model ->
                    cover.textData.remove(model)
                    // A deleted model is taken from whichever list holds it; removing it from the
                    // other list changes nothing.
                    cover.stickerData.remove(model)
                    stickers.removePasterView(model)
                }
            }
            // Text models go to textData, any other model to stickerData, each only once.
            override val textDataUpdateAction: (TextDataUpdate) -> Unit = {
                val data = if (it.model is CapaVideoTextModel) cover.textData else cover.stickerData
                if (it.model !in data) data.add(it.model)
            }
            override val templateChanged: (TemplateChanged) -> Unit = { cover.templateId = it.templateId }
        })
        if (ratio > 0f) {
            val preview = findViewById<XavSurfaceView>(R.id.videoCoverPreview)
            // Posted so preview.width is measured; the preview and the sticker layer get the same
            // height, e.g. width 1080 at ratio 0.75 gives 1440.
            preview.post {
                preview.layoutParams = preview.layoutParams.apply { height = (preview.width / ratio).toInt() }
                stickers.layoutParams = stickers.layoutParams.apply { height = (preview.width / ratio).toInt() }
            }
        }
    }

    /** The picked frame becomes the note's cover image; with none come yet the page just closes. */
    private fun keepCover(frame: Pair<Bitmap, Long>?) {
        // pickedFrame stays null until the retriever delivers a frame; the page then closes with
        // no result.
        if (frame == null) {
            finish()
            return
        }
        // Commits the frame's time even when it was picked on arrival and never tapped.
        cover.ts = frame.second
        val session = CapaSessionManager.getOrStartSession()
        // The bitmap is saved on the io scheduler; the result and finish happen on the main
        // thread.
        Observable.fromCallable { session.saveCoverBitmap(applicationContext, frame.first) }
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(RESULT_OK)
                finish()
            }, {
                // On failure the error is logged and the page closes without RESULT_OK.
                CapaLog.logThrowable(it)
                finish()
            })
    }

    override fun onDestroy() {
        // Drops the retriever's callback before the page goes away.
        retriever?.retrieverCallback = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The preview surface is attached only while the page is resumed and detached again in
        // onPause.
        findViewById<XavSurfaceView>(R.id.videoCoverPreview)?.let { XavEditWrapper.getInstance()?.attachSurfaceView(it) }
    }

    override fun onPause() {
        findViewById<XavSurfaceView>(R.id.videoCoverPreview)?.let { XavEditWrapper.getInstance()?.detachSurfaceView(it) }
        super.onPause()
    }
}
