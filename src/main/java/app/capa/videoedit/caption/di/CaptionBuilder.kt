/*
 * Builds the caption panel of the video editor. It inflates a CaptionView, makes a
 * CaptionController and creates a Dagger CaptionComponent whose module supplies a scoped
 * CaptionInteractor over that same view. The component gets its outside inputs through
 * CaptionDependency: the edited video, editing services, and named Rx subjects that carry events
 * between the caption panel and the editor. joinEditor registers the panel under entrance 9 and
 * fills CaptionDependency mostly from the editor's component, so those subjects are shared with
 * the rest of the editor, while two cancel streams are created fresh on each build. buildRouter
 * returns a CaptionRouter that holds the view, controller and component together.
 */
package app.capa.videoedit.caption.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.SubViewHidedEvent
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.capa.videoedit.di.VideoEditController
import capa.videoedit.thumbnail.audio.AudioFileCompiler
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope
import video.thumbnail.ThumbnailRetriever

class CaptionBuilder(dependency: CaptionDependency) : ViewBuilder<CaptionView, CaptionRouter, CaptionBuilder.CaptionDependency>(dependency) {
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CaptionView {
        // Because attachToRoot is false, the parent only supplies layout params; the cast throws
        // ClassCastException if the layout's root is not a CaptionView.
        return inflater.inflate(R.layout.capa_video_caption_view, parentViewGroup, false) as CaptionView

    }


    interface CaptionDependency {
        fun getEditableVideo(): EditableVideo
        fun getTextEditDataSource(): TextEditDataSource
        fun getAudioCompiler(): AudioFileCompiler
        fun getThumbService(): ThumbnailRetriever
        fun getVideoPlayer(): StickerPresenter
        @Named("caption_undo_event")
        fun undoEvents(): PublishSubject<CaptionUndoEvent>

        @Named("ShowCaptionPlayLayer")
        fun playLayerEvents(): PublishSubject<CaptionPlayLayerEvent>

        /**
         * BehaviorSubject streams replay their latest event to a new subscriber, unlike the
         * PublishSubject ones, so a late subscriber still sees the current container state.
         */
        @Named("ChangeContainerSTATE")
        fun containerStateEvents(): BehaviorSubject<ContainerStateEvent>

        @Named("TextClickCancel")
        fun textCancelEvents(): PublishSubject<Int>

        @Named("ShowCancelDialog")
        fun cancelDialogEvents(): PublishSubject<Int>

        @Named("AddedTextSuccess")
        fun textAddedEvents(): PublishSubject<AddedTextEvent>


        @Named("AddSticker")
        fun addStickerEvents(): PublishSubject<AddStickerEvent>


        @Named("SubViewHided")
        fun getSubViewHiddenEvents(): BehaviorSubject<SubViewHidedEvent>

        @Named("EntranceViewClicked")
        fun getEntranceClickEvents(): BehaviorSubject<EntranceClickEvent>

        @Named("ChangeContainerParam")
        fun getContainerParamEvents(): BehaviorSubject<ContainerParamEvent>

    }

    // Dagger scope shared by the caption component and its provided interactor
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CaptionScope


    @Module
    class CaptionModule(view: CaptionView, controller: CaptionController) : ViewHolder<CaptionView, CaptionController>(view, controller) {
        @Provides
        @CaptionScope
        fun provideInteractor(): CaptionInteractor {
            return CaptionInteractor(view)
        }
    }

    @CaptionBuilder.CaptionScope
    @Component(modules = arrayOf(CaptionBuilder.CaptionModule::class), dependencies = arrayOf(CaptionBuilder.CaptionDependency::class))
    interface CaptionComponent : ControllerConsumer<CaptionController> {
    }

    // Inflates the caption view and wires it with a new controller through the Dagger component
    fun buildRouter(parentViewGroup: ViewGroup): CaptionRouter {
        val view = inflate2(parentViewGroup)
        val controller = CaptionController()
        // The same view and controller go to both the module and the router, so the injected
        // interactor and the router work on one view.
        return CaptionRouter(view, controller = controller, component = DaggerCaptionComponent.builder()
                .parentComponent(dependency)
                .captionControllerModule(CaptionBuilder.CaptionModule(view, controller))
                .build()
        )
    }

    companion object {
        /** The video editor's caption entrance: its entrance bar sends a tap as EntranceClickEvent(9). */
        const val ENTRANCE_CAPTION = 9

        /** The caption entrance opens the caption panel over the editor; its captions go on the edited video. */
        fun joinEditor(controller: VideoEditController) = controller.joinPanel(ENTRANCE_CAPTION) { editor ->
            val component = editor.component
            val c = editor.controller
            // These two subjects are created anew each time the panel is built, so their events
            // stay within this caption component and do not reach the editor's graph.
            val textClickCancel = PublishSubject.create<Int>()
            val showCancelDialog = PublishSubject.create<Int>()
            CaptionBuilder(object : CaptionDependency {
                override fun getEditableVideo() = component.editableVideo()
                override fun getTextEditDataSource() = component.editorState()
                override fun getAudioCompiler() = component.audioFileCompiler()
                override fun getThumbService() = component.thumbService()
                override fun getVideoPlayer() = component.videoPlayer()
                override fun undoEvents() = component.captionUndoSubject()
                override fun playLayerEvents() = component.captionPlayLayerSubject()
                override fun containerStateEvents() = component.containerStateSubject()
                override fun textCancelEvents() = textClickCancel
                override fun cancelDialogEvents() = showCancelDialog
                override fun textAddedEvents() = component.addedTextSubject()
                override fun addStickerEvents() = component.addStickerSubject()
                override fun getSubViewHiddenEvents() = component.subViewHidedSubject()
                // Entrance taps come from the editor controller rather than its component, so the
                // caption panel sees the same clicks the entrance bar sends.
                override fun getEntranceClickEvents() = c.entranceViewClicked
                override fun getContainerParamEvents() = component.changeContainerParamSubject()
            }).buildRouter(editor.view)
        }
    }
}
