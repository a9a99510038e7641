/*
 * Hosts the time-crop component and supplies its dependencies from the current session's editable
 * video and that video's editor. createComponentView has to run first: it sets video and editor,
 * which the lazy player and thumbnail retriever read, and it finishes the activity when the video
 * has no slices or the editor has no timeline. The preview surface is attached to the edit engine
 * only while the activity is resumed.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.timecrop

import android.view.ViewGroup
import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.music.TimelineClipSource
import app.capa.videoedit.music.TimelinePlayer
import capa.session.CapaSession
import capa.session.CapaSessionManager
import capa.timecrop.component.CropVideoTimeBuilder
import capa.timecrop.component.CropVideoTimeDependency
import capa.timecrop.component.CropVideoTimeLinker
import capa.timecrop.component.VideoState
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.editor.internal.VideoEditor
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.XavSurfaceView
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever
import video.thumbnail.VideoThumbnailRetriever

/**
 * The video time-crop screen (CapaNavigator.openCropVideoTime): crops the session's video on its
 * editor's timeline. With no video in the session, or no timeline (the engine is not up), it closes.
 */
class CropVideoTimeActivity : HostActivity(), CropVideoTimeDependency {

    private val capaSession: CapaSession by lazy { CapaSessionManager.getOrStartSession() }
    private lateinit var video: EditableVideo
    private lateinit var editor: VideoEditor
    /**
     * Lazy, so it is built only after editor is set; checkNotNull throws if the timeline is null
     * by then. getVideoState and getStickerPresenter share this instance.
     */
    private val player: StickerPresenter by lazy { TimelinePlayer(checkNotNull(editor.timeline)) }
    /**
     * Reads the first slice's video path, so it relies on createComponentView having turned away
     * an empty slice list; getThumbnailRetriever and getPresenter return this same retriever.
     */
    private val thumbnails: ThumbnailRetriever by lazy { VideoThumbnailRetriever.create(video.sliceList.first().videoSource.videoPath) }
    /**
     * One subject, handed out by getShowPlayBtn and put in every VideoState, so each holder sees
     * the same play-button signals.
     */
    private val showPlayBtn = PublishSubject.create<Boolean>()

    override fun createComponentView(parentViewGroup: ViewGroup): CropVideoTimeLinker? {
        // A missing video or one with no slices finishes the activity and returns null, leaving
        // video unset.
        video = capaSession.postModel.editableVideo?.takeIf { it.sliceList.isNotEmpty() } ?: return null.also { finish() }
        editor = VideoEditManager.getEditor(video) as VideoEditor
        // video is already set when this finishes, so onDestroy's check passes and builds the
        // thumbnail retriever only to release it.
        if (editor.timeline == null) return null.also { finish() }
        return CropVideoTimeBuilder(this).build(parentViewGroup)
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on each resume because onPause detaches; when getInstance returns null
        // nothing is attached.
        findViewById<XavSurfaceView>(R.id.cropVideoPreview)?.let { XavEditWrapper.getInstance()?.attachSurfaceView(it) }
    }

    override fun onPause() {
        // Detaches before super.onPause, the reverse of attaching after super.onResume.
        findViewById<XavSurfaceView>(R.id.cropVideoPreview)?.let { XavEditWrapper.getInstance()?.detachSurfaceView(it) }
        super.onPause()
    }

    override fun onDestroy() {
        // isInitialized covers an early finish before video was set, and the slice check keeps the
        // lazy retriever from reading the first slice of an empty list.
        if (::video.isInitialized && video.sliceList.isNotEmpty()) thumbnails.release()
        super.onDestroy()
    }

    override fun getActivity(): HostActivity = this
    override fun getTimelineEditor(): TimelineEditor = editor.toTimelineEditor()
    override fun getThumbnailRetriever(): ThumbnailRetriever = thumbnails
    override fun getEditableVideo(): EditableVideo = video
    /**
     * Throws if the editor has no musicEditor.
     */
    override fun getDraftManager(): DraftManager = checkNotNull(editor.musicEditor)
    override fun getPresenter(): ThumbnailRetriever = thumbnails
    /**
     * Builds a new TimelineClipSource on each call, over the editor's timeline at that moment;
     * throws if it is null.
     */
    override fun getTextEditDataSource(): TextEditDataSource = TimelineClipSource(checkNotNull(editor.timeline))
    override fun getSession(): CapaSession = capaSession
    override fun getShowPlayBtn(): PublishSubject<Boolean> = showPlayBtn
    /**
     * Each call builds a new VideoState around the same player and subject.
     */
    override fun getVideoState(): VideoState = VideoState(player, showPlayBtn)
    override fun getStickerPresenter(): StickerPresenter = player
}
