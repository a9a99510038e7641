/*
 * build inflates a CropView, makes a component from a new Module over that view plus the editor's
 * ParentComponent, and returns both with a new CropController inside a CropModule. CropComponent
 * answers the play button, speed and transition parts under the method names they use by routing
 * each name to one of the panel's own accessors, so several names lead to the same object.
 * joinEditor ties both crop entrances to a factory that adapts the editor's component to
 * ParentComponent and builds the panel into the editor's view.
 */
package app.capa.edit.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.edit.text.EditRecord
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.DraftManager
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.di.VideoEditController
import app.caption.model.ClipSelectEvent
import app.caption.model.PlayTypeEvent
import app.caption.model.RefreshTransitionEvent
import app.caption.model.SpeedChangeEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.TransitionIconClickEvent
import app.core.controller.ControllerConsumer
import capa.session.CapaSession
import capa.videoedit.crop.speed.SpeedLinkerImpl
import capa.videoedit.crop.transition.TransitionBuilder
import capa.videoedit.play.PlayBtnLinkerBuilder
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever

/**
 * Builds the video editor's crop panel (CropView from capa_video_edit_crop_view) with its controller,
 * filled through its component (FilterRepository) from the panel's [Module] and the editor's parts.
 * Its time trim goes through the range bar of the time-crop page (CropVideoLayout); its speed and
 * transition parts and play button are built by CropModule over the same component.
 */
class CropBuilder(private val dependency: ParentComponent) {

    fun build(parentViewGroup: ViewGroup): CropModule {
        // Inflated with attachToRoot false: the parent gives the context and layout params, but
        // the view is not added to it here; the cast throws if the layout's root is not a
        // CropView.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_video_edit_crop_view, parentViewGroup, false) as CropView
        // The builder needs both the panel's Module and the editor's dependencies before build;
        // the Module is new on every build, so each panel gets its own presenter and holders.
        val component = FilterRepository.builder().component(Module(view)).dependencies(dependency).build()
        // The controller is created with its lateinit fields unset; reading any of them before
        // they are filled throws UninitializedPropertyAccessException.
        return CropModule(view, CropController(), component)
    }

    /** The crop panel's own parts: its presenter, its clip index and the streams between its parts. */
    class Module(private val view: CropView) {
        fun loginApi() = LoginApi(view)
        /**
         * The holder keeps the edited clip's index; CropController reads it through the
         * component's cropEditController() and changes it on selection, and the transition part is
         * handed what that same method returns.
         */
        fun cropEditController() = SliceIndexHolder()
        /**
         * Each method here makes a new subject on every call, so two parts share one stream only
         * if the component gives both of them the same instance.
         */
        fun childPanelHidden(): PublishSubject<EditState> = PublishSubject.create()
        fun clipSelectEvents(): PublishSubject<ClipSelectEvent> = PublishSubject.create()
        /**
         * Unlike the other subjects here, a BehaviorSubject gives a late subscriber the last
         * refresh that was sent.
         */
        fun refreshAllTransition(): BehaviorSubject<Unit> = BehaviorSubject.create()
        fun refreshTransitionEvents(): PublishSubject<RefreshTransitionEvent> = PublishSubject.create()
        fun speedChangeEvents(): PublishSubject<SpeedChangeEvent> = PublishSubject.create()
        fun transitionIconClickEvents(): PublishSubject<TransitionIconClickEvent> = PublishSubject.create()
        fun swapVideoItemEvents(): PublishSubject<SwapVideoItemEvent> = PublishSubject.create()
    }

    /** What the editor gives the crop panel. */
    interface ParentComponent {
        fun session(): CapaSession
        fun timelineEditor(): TimelineEditor
        fun editableVideo(): EditableVideo
        fun stickerPresenter(): StickerPresenter
        fun draftManager(): DraftManager
        fun textEditDataSource(): TextEditDataSource
        fun playTypeEvents(): PublishSubject<PlayTypeEvent>
        fun editRecord(): EditRecord
        fun activity(): HostActivity
        fun filterEditor(): FilterEditor
        fun backgroundEditor(): BackgroundEditor
        fun thumbnailRetriever(): ThumbnailRetriever
        fun onSubViewHided(): BehaviorSubject<SubViewHidedEvent>
        fun refreshTitleEvents(): PublishSubject<Unit>
    }

    /**
     * The crop panel's component: injects CropController and hands the panel's parts to its play
     * button, speed and transition parts under the names they ask for.
     */
    interface CropComponent : ControllerConsumer<CropController>, PlayBtnLinkerBuilder.SessionModule,
        SpeedLinkerImpl.Dependency, TransitionBuilder.TransitionDependency {
        override fun session(): CapaSession
        fun timelineEditor(): TimelineEditor
        override fun editableVideo(): EditableVideo
        fun stickerPresenter(): StickerPresenter
        fun draftManager(): DraftManager
        /**
         * getChildPanelHidden and getCropChildHiddenRelay both return this stream, so the speed
         * and transition parts see the same EditState values.
         */
        fun activityContext(): PublishSubject<EditState>
        fun textEditDataSource(): TextEditDataSource
        fun playTypeEvents(): PublishSubject<PlayTypeEvent>
        fun clipSelectEvents(): PublishSubject<ClipSelectEvent>
        fun speedChangeEvents(): PublishSubject<SpeedChangeEvent>
        fun transitionIconClickEvents(): PublishSubject<TransitionIconClickEvent>
        fun refreshTransitionEvents(): PublishSubject<RefreshTransitionEvent>
        fun editRecord(): EditRecord
        fun cropEditController(): SliceIndexHolder

        /**
         * From here down each override only forwards to an accessor above: stickerPresenter
         * answers videoPlayer, getVideoPlayer and getPagePresenter, and editableVideo answers
         * getEditableVideo and getVideo, so changing one accessor changes what every part gets
         * under those names.
         */
        override fun videoPlayer(): StickerPresenter = stickerPresenter()
        override fun playTypeEvent(): PublishSubject<PlayTypeEvent> = playTypeEvents()
        override fun audioEditor(): DraftManager = draftManager()
        override fun getClipEditor(): TimelineEditor = timelineEditor()
        override fun getVideoPlayer(): StickerPresenter = stickerPresenter()
        override fun getEditorState(): TextEditDataSource = textEditDataSource()
        override fun getEditableVideo(): EditableVideo = editableVideo()
        override fun getUndoService(): EditRecord = editRecord()
        override fun getChildPanelHidden(): PublishSubject<EditState> = activityContext()
        override fun getSpeedChanged(): PublishSubject<SpeedChangeEvent> = speedChangeEvents()
        override fun getChangeSelectClip(): PublishSubject<ClipSelectEvent> = clipSelectEvents()
        override fun getVideo(): EditableVideo = editableVideo()
        override fun getTimelineEditor(): TimelineEditor = timelineEditor()
        override fun getTextEditStore(): TextEditDataSource = textEditDataSource()
        override fun getPagePresenter(): StickerPresenter = stickerPresenter()
        /**
         * The clip index holder is the transition part's data provider, so a transition opened
         * from this panel reads the index the panel last set.
         */
        override fun getTransitionAnimateDataProvider(): SliceIndexProvider = cropEditController()
        override fun getEditUIState(): EditRecord = editRecord()
        override fun getTransitionIconRelay(): PublishSubject<TransitionIconClickEvent> = transitionIconClickEvents()
        override fun getTransitionRefreshRelay(): PublishSubject<RefreshTransitionEvent> = refreshTransitionEvents()
        override fun getCropChildHiddenRelay(): PublishSubject<EditState> = activityContext()
    }

    companion object {
        /** The video editor's two crop entrances: its entrance bar sends their taps as EntranceClickEvent(7) and (15). */
        const val ENTRANCE_CROP = 7
        const val ENTRANCE_CROP_V2 = 15

        /** Each crop entrance opens the panel over the editor. */
        fun joinEditor(controller: VideoEditController) =
            controller.joinPanel(ENTRANCE_CROP, ENTRANCE_CROP_V2) { editor ->
                val component = editor.component
                // Each call goes to the editor's component when it is made, not when the panel is
                // built, and several names change on the way: playTypeEvents goes to
                // playTypeSubject, thumbnailRetriever to thumbService, onSubViewHided to
                // subViewHidedSubject and refreshTitleEvents to unitSubject.
                CropBuilder(object : ParentComponent {
                    override fun session() = component.session()
                    override fun timelineEditor() = component.timelineEditor()
                    override fun editableVideo() = component.editableVideo()
                    override fun stickerPresenter() = component.stickerPresenter()
                    override fun draftManager() = component.draftManager()
                    override fun textEditDataSource() = component.textEditDataSource()
                    override fun playTypeEvents() = component.playTypeSubject()
                    override fun editRecord() = component.editRecord()
                    override fun activity() = component.activity()
                    override fun filterEditor() = component.filterEditor()
                    override fun backgroundEditor() = component.backgroundEditor()
                    override fun thumbnailRetriever() = component.thumbService()
                    override fun onSubViewHided() = component.subViewHidedSubject()
                    override fun refreshTitleEvents() = component.unitSubject()
                }).build(editor.view)
            }
    }
}
