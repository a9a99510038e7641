package app.capa.videoedit.caption.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.SubViewHidedEvent
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.videoedit.thumbnail.ThumbnailRetriever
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

/**
 * Builds the caption feature: inflates its view and hands the parent's dependencies to a Dagger
 * component.
 */
class CaptionBuilder(dependency: CaptionDependency) : ViewBuilder<CaptionView, CaptionRouter, CaptionBuilder.CaptionDependency>(dependency) {
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CaptionView {
        // attachToRoot is false, so the parent gets no child here; the caller decides where the
        // returned view is added.
        return inflater.inflate(R.layout.capa_video_caption_view, parentViewGroup, false) as CaptionView

    }


    interface CaptionDependency {
        fun getEditableVideo(): EditableVideo
        fun getTextEditDataSource(): TextEditDataSource
        fun getStickerPanelController(): AudioFileCompiler
        fun getTextPanelController(): ThumbnailRetriever
        fun getVideoEditData(): StickerPresenter
        @Named("caption_undo_event")
        fun undoEvents(): PublishSubject<CaptionUndoEvent>

        @Named("ShowCaptionPlayLayer")
        fun playLayerEvents(): PublishSubject<CaptionPlayLayerEvent>

        /**
         * A BehaviorSubject replays the latest state, so subscribers attached after the change
         * still see it.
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
        fun getContainerParamEvents(): BehaviorSubject<CaptionListenerMarkerX>

    }

    // Dagger scope shared by the caption component and its provided interactor
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CaptionScope


    /**
     * The module is the ViewHolder itself, so the interactor is built from the same view given to
     * the router.
     */
    @Module
    class CaptionModule(view: CaptionView, controller: CaptionController) : ViewHolder<CaptionView, CaptionController>(view, controller) {
        /**
         * Scoped, so one component hands out a single interactor however often it is injected.
         */
        @Provides
        @CaptionScope
        fun provideInteractor(): CaptionInteractor {
            return CaptionInteractor(getView())
        }
    }

    /**
     * The component's scope must match the interactor's provider, or Dagger rejects the graph.
     */
    @CaptionBuilder.CaptionScope
    @Component(modules = arrayOf(CaptionBuilder.CaptionModule::class), dependencies = arrayOf(CaptionBuilder.CaptionDependency::class))
    interface CaptionComponent : ControllerConsumer<CaptionController> {
    }

    // Inflates the caption view and wires it with a new controller through the Dagger component
    fun buildRouter(parentViewGroup: ViewGroup): CaptionRouter {
        // Inflate before creating the component, since the module needs the view instance.
        val view = inflateView(parentViewGroup)
        val controller = CaptionController()
        // A new component per call, so each built router gets its own scoped interactor.
        return CaptionRouter(view, controller = controller, component = DaggerCaptionBuilder_CaptionComponent.builder()
                .captionDependency(dependency())
                .captionModule(CaptionBuilder.CaptionModule(view, controller))
                .build()
        )
    }

}
