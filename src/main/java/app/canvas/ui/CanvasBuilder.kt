package app.canvas.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.HostActivity
import app.capa.videoedit.BackgroundEditor
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.di.VideoEditController
import app.caption.model.CanvasParamChangedEvent
import app.caption.model.PlayTypeEvent
import app.caption.model.ShowZoomVideoCanvasEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import capa.session.CapaSession
import capa.videoedit.play.PlayBtnLinkerBuilder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever

/**
 * Builds the video editor's canvas panel (CanvasView: the video's ratio and background) with its
 * controller, filled through DaggerCanvasComponent from the editor's parts, and the play button
 * over it (PlayButtonRouter).
 */
class CanvasBuilder(private val dependency: CoverEditComponent) {

    fun build(parentViewGroup: ViewGroup): PlayButtonRouter {
        val view = CanvasView(parentViewGroup.context).apply {
            id = R.id.editVideoPaint
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
        val component = DaggerCanvasComponent.builder()
            .canvasControllerModule(ActivityDependencies(view))
            .parentComponent(dependency)
            .build()
        return PlayButtonRouter(view, CanvasController(), component)
    }

    /** The panel's own part: its presenter over the panel's view. */
    class ActivityDependencies(private val view: CanvasView) {
        fun canvasRouter(): CanvasRouter = CanvasRouter(view)
    }

    /** What the panel's play button and controller read from the panel's component. */
    interface AppComponent : ControllerConsumer<CanvasController>, PlayBtnLinkerBuilder.SessionModule {
        fun getActivityContext(): CapaSession
        fun getEditableVideo(): EditableVideo
        fun getEventStream(): PublishSubject<PlayTypeEvent>
        fun getVideoPlayer(): StickerPresenter
        fun getEditorState(): DraftManager
        override fun session(): CapaSession = getActivityContext()
        override fun editableVideo(): EditableVideo = getEditableVideo()
        override fun playTypeEvent(): PublishSubject<PlayTypeEvent> = getEventStream()
        override fun videoPlayer(): StickerPresenter = getVideoPlayer()
        override fun audioEditor(): DraftManager = getEditorState()
    }

    /** The editor's parts the panel works on (the video editor's component). */
    interface CoverEditComponent {
        fun capaSession(): CapaSession
        fun editableVideo(): EditableVideo
        fun eventStream(): PublishSubject<PlayTypeEvent>
        fun videoPlayer(): StickerPresenter
        fun draftManager(): DraftManager
        fun activity(): HostActivity
        fun subViewHidedEvents(): BehaviorSubject<SubViewHidedEvent>
        fun canvasParamChangedEvents(): BehaviorSubject<CanvasParamChangedEvent>
        fun showZoomVideoCanvasEvents(): BehaviorSubject<ShowZoomVideoCanvasEvent>
        fun canvasEditor(): BackgroundEditor
        fun editorState(): TextEditDataSource
        fun clipEditor(): TimelineEditor
        fun thumbService(): ThumbnailRetriever
    }

    companion object {
        /** The video editor's canvas entrance: its entrance bar sends a tap as EntranceClickEvent(6). */
        const val ENTRANCE_CANVAS = 6

        /** The canvas entrance opens the panel over the editor. */
        fun joinEditor(controller: VideoEditController) =
            controller.joinPanel(ENTRANCE_CANVAS) { CanvasBuilder(it.component).build(it.view) }
    }
}
