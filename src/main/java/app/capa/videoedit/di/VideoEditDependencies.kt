/*
 * Lists what the video edit screen needs from its host: the activity and CapaSession, the video
 * being edited, the editor parts that act on it, and the typed event channels its panels share.
 * Several names do not say what they return, so go by the types: editorHost gives the CapaSession,
 * editorSession the EditProxy, stickerTracker an EditRecord, timelineState a BeautifyPresenter and
 * editHolder the VideoEditPresenter.
 */
package app.capa.videoedit.di

import app.base.HostActivity
import addtext.view.TextDataAdapter
import app.bgm.MusicBean
import app.capa.edit.text.EditRecord
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.DraftManager
import app.capa.videoedit.EditProxy
import app.capa.videoedit.EditResourceLoader
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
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
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import capa.videoedit.thumbnail.audio.AudioFileCompiler
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever
import video.thumbnail.VideoThumbnailRetriever

/**
 * What the video edit screen's component reads from its host (VideoEditComponent's factories):
 * the session's video and its editor's parts, and the event channels its panels share.
 */
interface VideoEditDependencies {
    fun activity(): HostActivity
    fun editorHost(): CapaSession
    fun editableVideo(): EditableVideo
    fun editorSession(): EditProxy
    /**
     * booleanValue and booleanFlag are two bare Boolean values, and stringValue a bare String;
     * only their names tell them apart.
     */
    fun booleanValue(): Boolean
    fun booleanFlag(): Boolean
    fun stringValue(): String
    fun stickerPresenter(): StickerPresenter
    /**
     * thumbnailRetriever and videoThumbnailRetriever return different types, ThumbnailRetriever
     * and VideoThumbnailRetriever, so the host must supply both.
     */
    fun thumbnailRetriever(): ThumbnailRetriever
    fun videoThumbnailRetriever(): VideoThumbnailRetriever
    fun timelineEditor(): TimelineEditor
    fun textEditDataSource(): TextEditDataSource
    fun draftManager(): DraftManager
    fun editResourceLoader(): EditResourceLoader
    fun musicEditor(): MusicEditor
    fun filterEditor(): FilterEditor
    fun backgroundEditor(): BackgroundEditor
    fun audioFileCompiler(): AudioFileCompiler
    fun bgmRepository(): BgmRepository
    fun textDataAdapter(): TextDataAdapter
    fun stickerTracker(): EditRecord
    fun timelineState(): BeautifyPresenter
    fun editHolder(): VideoEditPresenter
    /**
     * The BehaviorSubjects from here replay their latest event to each new subscriber, and the
     * PublishSubjects after them do not. The host must return the exact subject type asked for,
     * because the two do not convert.
     */
    fun entranceClickSubject(): BehaviorSubject<EntranceClickEvent>
    fun containerStateSubject(): BehaviorSubject<ContainerStateEvent>
    fun floatViewSubject(): BehaviorSubject<FloatViewClickedEvent>
    fun subViewHidedSubject(): BehaviorSubject<SubViewHidedEvent>
    /**
     * The caption-named subjects carry other events: captionEventSubject holds
     * CanvasParamChangedEvent, captionListenerSubject ContainerParamEvent,
     * captionPlaceholderBSubject ShowZoomVideoCanvasEvent and captionPlaceholderSubject
     * AddFirstStickerEvent. The type, not the name, decides which channel each one is.
     */
    fun captionEventSubject(): BehaviorSubject<CanvasParamChangedEvent>
    fun captionListenerSubject(): BehaviorSubject<ContainerParamEvent>
    fun captionPlaceholderBSubject(): BehaviorSubject<ShowZoomVideoCanvasEvent>
    fun filterTipSubject(): BehaviorSubject<FilterTipEvent>
    fun addStickerSubject(): PublishSubject<AddStickerEvent>
    fun addedTextSubject(): PublishSubject<AddedTextEvent>
    fun addTagSubject(): PublishSubject<AddTagEvent>
    fun captionPlaceholderSubject(): PublishSubject<AddFirstStickerEvent>
    fun captionUndoSubject(): PublishSubject<CaptionUndoEvent>
    fun playLayerEventSubject(): PublishSubject<CaptionPlayLayerEvent>
    fun entranceVisibilitySubject(): PublishSubject<EntranceVisibilityEvent>
    fun videoTagSubject(): PublishSubject<VideoTagEvent>
    fun updateTextSubject(): PublishSubject<UpdateTextEvent>
    fun filterSwipeSubject(): PublishSubject<FilterSwipeEvent>
    fun playTypeSubject(): PublishSubject<PlayTypeEvent>
    /**
     * bgmSubject and musicBeanSubject are both PublishSubject<MusicBean>, and booleanSubject,
     * disableSubject and stickerBooleanSubject are all PublishSubject<Boolean>. The last four
     * members are all PublishSubject<Int>. A host that returns one of these for another still
     * type-checks, so each must be wired by name.
     */
    fun bgmSubject(): PublishSubject<MusicBean>
    fun musicBeanSubject(): PublishSubject<MusicBean>
    fun subject(): PublishSubject<Unit>
    fun booleanSubject(): PublishSubject<Boolean>
    fun disableSubject(): PublishSubject<Boolean>
    fun stickerBooleanSubject(): PublishSubject<Boolean>
    fun integerSubject(): PublishSubject<Int>
    fun intSubject(): PublishSubject<Int>
    fun selectionIndexSubject(): PublishSubject<Int>
    fun sliceIndexSubject(): PublishSubject<Int>
}
