/*
 * Serves as the video edit screen's object graph: the accessors without a body are its bindings,
 * and the override members answer the parent contracts by forwarding to those accessors.
 * VideoEditLinker hands this component to GoNextBuilder, PlayBtnLinkerBuilder and
 * EntranceComponentContract, so those children read the same bindings that fill
 * VideoEditController. Several contract names differ from the binding they forward to, so follow
 * the body rather than the name. A new parent interface needs each of its members either forwarded
 * here or matched by an accessor of the same name and type.
 */
package app.capa.videoedit.di

import addtext.view.TextDataAdapter
import app.base.HostActivity
import app.bgm.MusicBean
import app.capa.edit.text.EditRecord
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.DraftManager
import app.capa.videoedit.EditResourceLoader
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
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
import app.canvas.ui.CanvasBuilder
import app.core.controller.ControllerConsumer
import capa.gonext.di.GoNextBuilder
import capa.videoedit.play.PlayBtnLinkerBuilder
import capa.videoedit.entrance.presenter.EntranceComponentContract
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import capa.videoedit.thumbnail.audio.AudioFileCompiler
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever
import video.thumbnail.VideoThumbnailRetriever

/**
 * The video edit screen's component (DaggerVideoEditComponent): injects VideoEditController and hands
 * the editor's parts and event channels to the panels built under it. Accessors with the same name
 * and a number read the same binding.
 */
interface VideoEditComponent : ControllerConsumer<VideoEditController>, GoNextBuilder.GoNextDependencies,
    PlayBtnLinkerBuilder.SessionModule, EntranceComponentContract.EntranceComponentDependencies,
    CanvasBuilder.CoverEditComponent {
    /**
     * capaSession forwards to session(), which itself overrides a parent member, so both contract
     * names give the one CapaSession binding.
     */
    override fun capaSession(): CapaSession = session()
    /**
     * eventStream and playTypeEvent both forward to playTypeSubject, so a PlayTypeEvent sent
     * through either reaches the subscribers of both.
     */
    override fun eventStream(): PublishSubject<PlayTypeEvent> = playTypeSubject()
    override fun subViewHidedEvents(): BehaviorSubject<SubViewHidedEvent> = subViewHidedSubject()
    override fun canvasParamChangedEvents(): BehaviorSubject<CanvasParamChangedEvent> = canvasParamChanged()
    override fun showZoomVideoCanvasEvents(): BehaviorSubject<ShowZoomVideoCanvasEvent> = showZoomVideoCanvasSubject()
    /**
     * canvasEditor, clipEditor, videoPlayer, editorState and audioEditor are contract names for
     * the editor parts bound as backgroundEditor, timelineEditor, stickerPresenter,
     * textEditDataSource and draftManager.
     */
    override fun canvasEditor(): BackgroundEditor = backgroundEditor()
    override fun entranceViewClicked(): BehaviorSubject<EntranceClickEvent> = entranceClickSubject()
    override fun bgmRepo(): BgmRepository = bgmRepository()
    /**
     * The capture-music tips use two separate PublishSubject<MusicBean> bindings, musicBeanSubject
     * and musicSubject, and loadingCaptureMusicTip is disableSubject; swapping the two MusicBean
     * accessors would still compile, because their types match.
     */
    override fun showCaptureMusicTip(): PublishSubject<MusicBean> = musicBeanSubject()
    override fun loadingCaptureMusicTip(): PublishSubject<Boolean> = disableSubject()
    override fun tipPlayMusic(): PublishSubject<MusicBean> = musicSubject()
    override fun activity(): HostActivity = hostActivity()
    override fun editorState(): TextEditDataSource = textEditDataSource()
    override fun clipEditor(): TimelineEditor = timelineEditor()
    override fun videoPlayer(): StickerPresenter = stickerPresenter()
    override fun playTypeEvent(): PublishSubject<PlayTypeEvent> = playTypeSubject()
    override fun audioEditor(): DraftManager = draftManager()
    fun backgroundEditor(): BackgroundEditor
    fun audioFileCompiler(): AudioFileCompiler
    fun bgmRepository(): BgmRepository
    fun textEditDataSource(): TextEditDataSource
    fun hostActivity(): HostActivity
    fun textEditDataSource2(): TextEditDataSource
    fun canvasParamChanged(): BehaviorSubject<CanvasParamChangedEvent>
    /**
     * session, musicEditor, editableVideo, draftManager and thumbService are marked override
     * because a parent contract asks for them under that exact name, so they serve it directly
     * with no forwarding.
     */
    override fun session(): CapaSession
    fun stickerPresenter(): StickerPresenter
    fun filterSwipeSubject(): PublishSubject<FilterSwipeEvent>
    override fun musicEditor(): MusicEditor
    /**
     * Several channels share a type: intEventSubject, indexSubject, integerSubject, counterSubject
     * and intSubject are all PublishSubject<Int>, and disableSubject, stickerBooleanSubject and
     * flagSubject are PublishSubject<Boolean>. Callers tell them apart only by name, so picking
     * the wrong one still type-checks.
     */
    fun intEventSubject(): PublishSubject<Int>
    fun floatViewClickedSubject(): BehaviorSubject<FloatViewClickedEvent>
    /**
     * There are two retrievers of different types: thumbnailRetriever gives the
     * VideoThumbnailRetriever, while thumbnailRetriever2 and thumbService give the
     * ThumbnailRetriever.
     */
    fun thumbnailRetriever(): VideoThumbnailRetriever
    override fun editableVideo(): EditableVideo
    /**
     * A BehaviorSubject channel hands each new subscriber its latest event, so a panel built later
     * still sees the last zoom tip, entrance click or sub-view state. A PublishSubject channel
     * delivers only the events sent after subscribing.
     */
    fun showZoomVideoCanvasSubject(): BehaviorSubject<ShowZoomVideoCanvasEvent>
    fun entranceClickSubject(): BehaviorSubject<EntranceClickEvent>
    fun subViewHidedSubject(): BehaviorSubject<SubViewHidedEvent>
    fun entranceVisibilitySubject(): PublishSubject<EntranceVisibilityEvent>
    fun musicSubject(): PublishSubject<MusicBean>
    override fun draftManager(): DraftManager
    fun subViewHidedSubject2(): BehaviorSubject<SubViewHidedEvent>
    fun entranceClickSubject2(): BehaviorSubject<EntranceClickEvent>
    fun captionPlayLayerSubject(): PublishSubject<CaptionPlayLayerEvent>
    fun musicBeanSubject(): PublishSubject<MusicBean>
    fun updateTextSubject(): PublishSubject<UpdateTextEvent>
    fun filterTipSubject(): BehaviorSubject<FilterTipEvent>
    fun videoTagSubject(): PublishSubject<VideoTagEvent>
    fun unitSubject(): PublishSubject<Unit>
    fun indexSubject(): PublishSubject<Int>
    fun thumbnailRetriever2(): ThumbnailRetriever
    fun timelineEditor(): TimelineEditor
    fun addTagSubject(): PublishSubject<AddTagEvent>
    fun subViewHidedSubject3(): BehaviorSubject<SubViewHidedEvent>
    fun editResourceLoader(): EditResourceLoader
    fun filterEditor(): FilterEditor
    fun editRecord(): EditRecord
    fun disableSubject(): PublishSubject<Boolean>
    fun captionUndoSubject(): PublishSubject<CaptionUndoEvent>
    fun subViewHidedSubject4(): BehaviorSubject<SubViewHidedEvent>
    fun integerSubject(): PublishSubject<Int>
    fun containerStateSubject(): BehaviorSubject<ContainerStateEvent>
    /**
     * stringValue is a bare String binding; nothing in its signature says what it holds.
     */
    fun stringValue(): String
    fun stickerBooleanSubject(): PublishSubject<Boolean>
    fun changeContainerParamSubject(): BehaviorSubject<ContainerParamEvent>
    fun playTypeSubject(): PublishSubject<PlayTypeEvent>
    fun flagSubject(): PublishSubject<Boolean>
    fun addStickerSubject(): PublishSubject<AddStickerEvent>
    fun counterSubject(): PublishSubject<Int>
    override fun thumbService(): ThumbnailRetriever
    fun intSubject(): PublishSubject<Int>
    fun addedTextSubject(): PublishSubject<AddedTextEvent>
    fun addFirstStickerSubject(): PublishSubject<AddFirstStickerEvent>
    fun textDataAdapter(): TextDataAdapter
}
