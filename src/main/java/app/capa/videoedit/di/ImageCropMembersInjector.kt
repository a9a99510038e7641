/*
 * Wires the video edit screen: createComponent pairs a new VideoEditView and VideoEditController
 * with a Dagger component whose dependencies come from ImageCropModule. The module takes the edit
 * state's video and its editor, which must be a VideoEditor with a timeline, and builds on
 * construction the objects the component asks for: a player over the timeline, thumbnails from the
 * first slice's file, the music editor, and one RxJava subject per event channel. Most providers
 * return those same instances; textEditDataSource and audioFileCompiler build a new object on each
 * call.
 */
package app.capa.videoedit.di

import addtext.view.TextDataAdapter
import android.view.ViewGroup
import app.base.HostActivity
import app.bgm.MusicBean
import app.capa.edit.text.EditRecord
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.DraftManager
import app.capa.videoedit.EditProxy
import app.capa.videoedit.EditResourceLoader
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.di.graph.CapaEditState
import app.capa.videoedit.music.TimelineClipSource
import app.capa.videoedit.music.TimelinePlayer
import app.capa.videoedit.property.beautify.BeautifyPresenter
import app.caption.model.AddFirstStickerEvent
import app.caption.model.AddStickerEvent
import app.caption.model.AddTagEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CanvasParamChangedEvent
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.EntranceVisibilityEvent
import app.caption.model.FilterSwipeEvent
import app.caption.model.FilterTipEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.PlayTypeEvent
import app.caption.model.ShowZoomVideoCanvasEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.UpdateTextEvent
import app.caption.model.VideoTagEvent
import capa.music.editor.MusicEditor
import capa.music.editor.VideoMusicEditor
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import capa.videoedit.thumbnail.audio.AudioFileCompiler
import capa.videoedit.thumbnail.audio.VideoAudioCompiler
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.VideoEditView
import com.lorvodex.capa.videotoolbox.editor.internal.VideoEditor
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever
import video.thumbnail.VideoThumbnailRetriever

/**
 * Builds the video edit screen (VideoEditActivityV3): its view, its controller and the component over
 * the session's video and the parts of its editor, as the other editor screens take them from the
 * session's editor (CropVideoTimeActivity).
 */
class ImageCropMembersInjector(private val threadDump: ThreadDump) {

    /**
     * Each call builds a new module, so two components made from the same state share no player or
     * subjects.
     */
    fun createComponent(parentViewGroup: ViewGroup, activity: HostActivity, state: CapaEditState): VideoEditLinker {
        val component = DaggerVideoEditComponent.builder()
            .dependencies(ImageCropModule(activity, state))
            .threadDump(threadDump)
            .build()
        // The view is created on the parent's context but is not added to parentViewGroup here.
        return VideoEditLinker(VideoEditView(parentViewGroup.context), VideoEditController(), component)
    }

    /**
     * Property initialisers run in declaration order when the module is built, so a failing check
     * below aborts construction before the component exists.
     */
    private class ImageCropModule(private val activity: HostActivity, private val state: CapaEditState) : VideoEditDependencies {
        private val video = state.editableVideo
        /**
         * Throws ClassCastException when the state's proxy is another EditProxy implementation;
         * the module needs VideoEditor's timeline and sub-editors.
         */
        private val editor = state.editProxy as VideoEditor
        /**
         * Without a timeline checkNotNull throws IllegalStateException whose message names the
         * video's entrance.
         */
        private val timeline = checkNotNull(editor.timeline) { "no timeline for ${video.entrance}" }
        /**
         * One player serves stickerPresenter, the music editor and the edit presenter, so all of
         * them see the same playback.
         */
        private val player = TimelinePlayer(timeline)
        /**
         * Thumbnails come from the first slice's file only; first() throws NoSuchElementException
         * when the video has no slices.
         */
        private val thumbnails = VideoThumbnailRetriever.create(video.sliceList.first().videoSource.videoPath) as VideoThumbnailRetriever
        private val bgmRepository = BgmRepository(activity, state.session)
        /**
         * The editor's musicEditor must be non-null here; the same object is handed out below as
         * the DraftManager.
         */
        private val musicEditor = VideoMusicEditor(state.session, bgmRepository, checkNotNull(editor.musicEditor), player)
        private val presenter = VideoEditPresenter(player)
        private val textDataAdapter = TextDataAdapter()
        private val editRecord = EditRecord()
        private val beautifyPresenter = BeautifyPresenter()
        /**
         * BehaviorSubjects replay their latest event to a new subscriber, so a controller attached
         * after a tap, such as the caption panel, still gets it; the PublishSubjects below deliver
         * only events sent after subscribing.
         */
        private val entranceClick = BehaviorSubject.create<EntranceClickEvent>()
        private val containerState = BehaviorSubject.create<ContainerStateEvent>()
        private val floatView = BehaviorSubject.create<FloatViewClickedEvent>()
        private val subViewHided = BehaviorSubject.create<SubViewHidedEvent>()
        private val captionEvent = BehaviorSubject.create<CanvasParamChangedEvent>()
        private val captionListener = BehaviorSubject.create<ContainerParamEvent>()
        private val captionPlaceholderB = BehaviorSubject.create<ShowZoomVideoCanvasEvent>()
        private val filterTip = BehaviorSubject.create<FilterTipEvent>()
        private val addSticker = PublishSubject.create<AddStickerEvent>()
        private val addedText = PublishSubject.create<AddedTextEvent>()
        private val addTag = PublishSubject.create<AddTagEvent>()
        private val captionPlaceholder = PublishSubject.create<AddFirstStickerEvent>()
        private val captionUndo = PublishSubject.create<CaptionUndoEvent>()
        private val playLayerEvent = PublishSubject.create<CaptionPlayLayerEvent>()
        private val entranceVisibility = PublishSubject.create<EntranceVisibilityEvent>()
        private val videoTag = PublishSubject.create<VideoTagEvent>()
        private val updateText = PublishSubject.create<UpdateTextEvent>()
        private val filterSwipe = PublishSubject.create<FilterSwipeEvent>()
        private val playType = PublishSubject.create<PlayTypeEvent>()
        private val bgm = PublishSubject.create<MusicBean>()
        private val musicBean = PublishSubject.create<MusicBean>()
        private val unit = PublishSubject.create<Unit>()
        private val booleans = PublishSubject.create<Boolean>()
        private val disable = PublishSubject.create<Boolean>()
        private val stickerBooleans = PublishSubject.create<Boolean>()
        private val integers = PublishSubject.create<Int>()
        private val ints = PublishSubject.create<Int>()
        private val selectionIndex = PublishSubject.create<Int>()
        private val sliceIndex = PublishSubject.create<Int>()

        override fun activity(): HostActivity = activity
        override fun editorHost(): CapaSession = state.session
        override fun editableVideo(): EditableVideo = video
        override fun editorSession(): EditProxy = editor
        override fun booleanValue(): Boolean = video.fromPostPage
        /**
         * Defaults to true when the intent lacks PARAM_CAN_BACK.
         */
        override fun booleanFlag(): Boolean = activity.intent.getBooleanExtra(CapaNavigator.PARAM_CAN_BACK, true)
        override fun stringValue(): String = video.entrance
        override fun stickerPresenter(): StickerPresenter = player
        /**
         * This and videoThumbnailRetriever return the one instance, typed as the interface and as
         * the class.
         */
        override fun thumbnailRetriever(): ThumbnailRetriever = thumbnails
        override fun videoThumbnailRetriever(): VideoThumbnailRetriever = thumbnails
        override fun timelineEditor(): TimelineEditor = editor.toTimelineEditor()
        /**
         * Builds a new clip view of the timeline on each call.
         */
        override fun textEditDataSource(): TextEditDataSource = TimelineClipSource(timeline)
        /**
         * These checkNotNull calls throw IllegalStateException only when their provider is called,
         * not when the module is built, unlike the timeline and music editor checks above.
         */
        override fun draftManager(): DraftManager = checkNotNull(editor.musicEditor)
        override fun editResourceLoader(): EditResourceLoader = checkNotNull(editor.resourceLoader)
        override fun musicEditor(): MusicEditor = musicEditor
        override fun filterEditor(): FilterEditor = checkNotNull(editor.filterEditor)
        override fun backgroundEditor(): BackgroundEditor = checkNotNull(editor.backgroundEditor)
        /**
         * A new compiler per call, reading the first slice's file as the thumbnails do.
         */
        override fun audioFileCompiler(): AudioFileCompiler = VideoAudioCompiler(video.sliceList.first().videoSource.videoPath)
        override fun bgmRepository(): BgmRepository = bgmRepository
        override fun textDataAdapter(): TextDataAdapter = textDataAdapter
        override fun stickerTracker(): EditRecord = editRecord
        override fun timelineState(): BeautifyPresenter = beautifyPresenter
        override fun editHolder(): VideoEditPresenter = presenter
        /**
         * Each subject provider returns the instance created above, so every consumer of a channel
         * shares one stream.
         */
        override fun entranceClickSubject() = entranceClick
        override fun containerStateSubject() = containerState
        override fun floatViewSubject() = floatView
        override fun subViewHidedSubject() = subViewHided
        override fun captionEventSubject() = captionEvent
        override fun captionListenerSubject() = captionListener
        override fun captionPlaceholderBSubject() = captionPlaceholderB
        override fun filterTipSubject() = filterTip
        override fun addStickerSubject() = addSticker
        override fun addedTextSubject() = addedText
        override fun addTagSubject() = addTag
        override fun captionPlaceholderSubject() = captionPlaceholder
        override fun captionUndoSubject() = captionUndo
        override fun playLayerEventSubject() = playLayerEvent
        override fun entranceVisibilitySubject() = entranceVisibility
        override fun videoTagSubject() = videoTag
        override fun updateTextSubject() = updateText
        override fun filterSwipeSubject() = filterSwipe
        override fun playTypeSubject() = playType
        override fun bgmSubject() = bgm
        override fun musicBeanSubject() = musicBean
        override fun subject() = unit
        override fun booleanSubject() = booleans
        override fun disableSubject() = disable
        override fun stickerBooleanSubject() = stickerBooleans
        override fun integerSubject() = integers
        override fun intSubject() = ints
        override fun selectionIndexSubject() = selectionIndex
        override fun sliceIndexSubject() = sliceIndex
    }
}
