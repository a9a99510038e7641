/*
 * Runs the video edit screen. The component fills the lateinit fields, onAttach starts playback
 * through the presenter and then lets each tool builder hook into the editor, and joinPanel is the
 * hook those builders call to tie an entrance tap to a panel. Every lateinit field must be
 * injected before onAttach reads it; a lateinit read before that throws
 * UninitializedPropertyAccessException.
 */
package app.capa.videoedit.di

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.bgm.MusicBean
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.DraftManager
import app.capa.videoedit.EditProxy
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.property.beautify.BeautifyPresenter
import app.caption.model.AddFirstStickerEvent
import app.caption.model.AddStickerEvent
import app.caption.model.AddTagEvent
import app.caption.model.CanvasParamChangedEvent
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.EntranceVisibilityEvent
import app.caption.model.FilterSwipeEvent
import app.caption.model.FilterTipEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.ShowZoomVideoCanvasEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.VideoTagEvent
import app.capa.bgm.injection.BgmModule
import app.canvas.ui.CanvasBuilder
import app.capa.edit.crop.CropBuilder
import app.capa.videotemplate.crop.CropEditBuilder
import addtext.view.AddTextBuilder
import app.capa.videoedit.caption.di.CaptionBuilder
import app.capa.stickercontainer.di.FloatContainerBuilder
import capa.sticker.timeline.StickerBuilder
import com.lorvodex.tags.library.pages.activity.CapaPagesActivity
import capa.onekeystyle.di.StyleBuilder
import app.capa.videoedit.filter.di.FilterBuilder
import app.core.controller.ComponentView
import app.core.controller.Controller
import com.uber.autodispose.autoDisposable
import capa.music.editor.MusicEditor
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever

/**
 * The video edit screen: holds the editor's parts and event channels the component injects
 * (VideoEditControllerInjector) and starts the video when the screen attaches.
 */
class VideoEditController : Controller<VideoEditPresenter, VideoEditController, VideoEditLinker>() {
    lateinit var activity: HostActivity
    lateinit var session: CapaSession
    lateinit var beautifyPresenter: BeautifyPresenter
    lateinit var editableVideo: EditableVideo
    /**
     * isFromPostPage and canBack are plain flags that start as false; they are not lateinit, so
     * reading them before injection gives false instead of throwing.
     */
    @JvmField var isFromPostPage = false
    @JvmField var canBack = false
    lateinit var videoEditProxy: EditProxy
    lateinit var videoPlayer: StickerPresenter
    lateinit var thumbService: ThumbnailRetriever
    lateinit var clipEditor: TimelineEditor
    lateinit var canvasEditor: BackgroundEditor
    lateinit var editorState: TextEditDataSource
    lateinit var audioEditor: DraftManager
    lateinit var musicEditor: MusicEditor
    /**
     * entranceViewClicked is the channel joinPanel filters. As a BehaviorSubject, it also hands a
     * new subscriber the latest click sent before it subscribed.
     */
    lateinit var entranceViewClicked: BehaviorSubject<EntranceClickEvent>
    lateinit var changeContainerState: BehaviorSubject<ContainerStateEvent>
    lateinit var canvasParamChanged: BehaviorSubject<CanvasParamChangedEvent>
    lateinit var changeContainerParam: BehaviorSubject<ContainerParamEvent>
    lateinit var showZoomVideoCanvasTipEvent: BehaviorSubject<ShowZoomVideoCanvasEvent>
    lateinit var floatViewClicked: BehaviorSubject<FloatViewClickedEvent>
    lateinit var showOrHideEntrance: PublishSubject<EntranceVisibilityEvent>
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>
    lateinit var addTagSubject: PublishSubject<AddTagEvent>
    lateinit var addFirstStickerEvent: PublishSubject<AddFirstStickerEvent>
    lateinit var videoTagEvent: PublishSubject<VideoTagEvent>
    lateinit var showFilterTips: BehaviorSubject<FilterTipEvent>
    lateinit var swipeFilter: PublishSubject<FilterSwipeEvent>
    lateinit var showCaptureMusicTip: PublishSubject<MusicBean>
    lateinit var loadingCaptureMusicTip: PublishSubject<Boolean>
    lateinit var tipPlayMusic: PublishSubject<MusicBean>
    lateinit var refreshTitleEvent: PublishSubject<Unit>
    lateinit var videoTagClickableEvent: PublishSubject<Boolean>
    lateinit var showCaptionLayer: PublishSubject<CaptionPlayLayerEvent>
    lateinit var requestSubViewState: PublishSubject<Int>
    lateinit var hasShowSubViewSubject: PublishSubject<Boolean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Playback starts before the tools join, so the video plays with autoPlay whether or not
        // any panel is ever opened; VideoEditPresenter pauses it again on unload.
        presenter.start()
        // Each joinEditor registers its tool on this controller; for FilterBuilder that is
        // joinPanel(5), a subscription to entrance taps of type 5. These calls must run after
        // injection, because joinPanel reads entranceViewClicked.
        BgmModule.joinEditor(this)
        CanvasBuilder.joinEditor(this)
        StyleBuilder.joinEditor(this)
        FilterBuilder.joinEditor(this)
        CropBuilder.joinEditor(this)
        CropEditBuilder.joinEditor(this)
        AddTextBuilder.joinEditor(this)
        FloatContainerBuilder.joinEditor(this)
        StickerBuilder.joinEditor(this)
        CaptionBuilder.joinEditor(this)
        CapaPagesActivity.joinEditor(this)
    }

    /** Opens a tool's panel over the editor on its entrance tap ([types]): built on the first tap, shown again on the next. */
    fun joinPanel(vararg types: Int, build: (VideoEditLinker) -> ComponentView<*, *, *, *>) {
        // The panel is kept in this closure, one per joinPanel call, so it outlives a single tap
        // and is built at most once per subscription.
        var panel: ComponentView<*, *, *, *>? = null
        // The filter `it.type in types` checks the tap's type against the vararg IntArray:
        // joinPanel(5) lets through only EntranceClickEvent(5), while joinPanel(2, 3) lets through
        // both 2 and 3. autoDisposable(this) ends the subscription with this controller's scope.
        entranceViewClicked
            .filter { it.type in types }
            .autoDisposable(this)
            .subscribe { _: EntranceClickEvent ->
                val editor = linker ?: return@subscribe
                // A tap that arrives while no linker is attached is dropped by the line above. On
                // any later tap the built panel is only made visible again, undoing a GONE set by
                // its save or cancel button, without being rebuilt.
                panel?.let {
                    it.view.visibility = View.VISIBLE
                    return@subscribe
                }
                // On the first tap for this tool, the builder gets the attached linker, whose view
                // is the parent the panel inflates into.
                val built = build(editor)
                // The panel goes into the editor's layout and then joins its children, the same
                // two steps VideoEditLinker takes for its own parts in onAttach.
                editor.view.addView(built.view)
                editor.addChild(built)
                // The panel is stored only after both steps, so the next tap finds it and takes
                // the show path.
                panel = built
            }
    }
}
