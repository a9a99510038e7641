/*
 * Assembles the image-compile screen. buildRouter inflates an ImageCompileView and pairs it with a
 * fresh ImageCompileController. It then builds a Dagger component from the parent's
 * ImageCompileDependencies plus a module holding that view and controller. The component extends
 * the crop, float and render dependency interfaces, so it serves as the dependency source for
 * those three child builders. Each buildRouter call builds a new component, so the scoped bindings
 * are new for every router.
 */
package capa.videocover.edit.imagecompile

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.crop.EditorModel
import app.capa.cover.crop.ImageCropBuilder
import app.capa.cover.crop.ImageCropParam
import app.capa.cover.imagefloat.ImageFloatBuilder
import app.capa.cover.render.RenderViewBuilder
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import capa.videocover.edit.cover.di.ImageClickEvent
import capa.videocover.edit.cover.di.CoverEditEventSource
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.ImageCompileView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class ImageCompileBuilder(dependency: ImageCompileDependencies) :
    ViewBuilder<ImageCompileView, ImageCompileRouter, ImageCompileBuilder.ImageCompileDependencies>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup): ImageCompileRouter {
        val view = inflate2(parentViewGroup)
        val controller = ImageCompileController()
        val component = DaggerImageCompileComponent
            .builder()
            .dependencies(dependency)
            .module(ImageCompileModule2(view, controller))
            .build()
        return ImageCompileRouter(view, controller, component)
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params; the cast fails
     * if the layout root is not an ImageCompileView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(R.layout.capa_layout_image_compile, parentViewGroup, false) as ImageCompileView

    @Module
    class ImageCompileModule2(view: ImageCompileView, controller: ImageCompileController) : ViewHolder<ImageCompileView, ImageCompileController>(view, controller) {

        /**
         * Subscribers see only the click events emitted after they subscribe, and the scope keeps
         * one subject per component.
         */
        @Provides
        @ImageCompileScope
        fun getImageCompileEvents(): PublishSubject<ImageClickEvent> = PublishSubject.create()

        /**
         * A BehaviorSubject replays the latest bitmap event to each new subscriber; consumers must
         * request it with the "cropview_change_bmp" qualifier or Dagger will not match it.
         */
        @Provides
        @Named("cropview_change_bmp")
        @ImageCompileScope
        fun getCropChangeEvents(): BehaviorSubject<CropViewBitmapEvent> = BehaviorSubject.create()

        /**
         * Wraps the view inherited from the ViewHolder base, making it available to the graph.
         */
        @Provides
        @ImageCompileScope
        fun getViewProvider() = ImageCompileViewProvider(view)
    }

    /**
     * Binary retention keeps the scope in compiled class files but out of runtime reflection.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageCompileScope

    /**
     * Bindings the parent graph must supply; qualifiers, not method names, select them. For
     * example, cropEvents() is bound under "AddedTextSuccess" and uploadEvents() under
     * "FloatViewClicked".
     */
    interface ImageCompileDependencies {
        fun activity(): HostActivity
        fun session(): CapaSession
        fun stateEvents(): PublishSubject<CoverEditEventSource>
        @Named("AddSticker")
        fun previewEvents(): PublishSubject<AddStickerEvent>
        @Named("ChangeContainerSTATE")
        fun changeContainerState(): BehaviorSubject<ContainerStateEvent>
        @Named("ChangeContainerParam")
        fun filterEvents(): BehaviorSubject<CaptionListenerMarkerX>
        @Named("UpdateTextStyle")
        fun stickerEvents(): PublishSubject<CaptionListenerMarkerZ>
        @Named("ImageCompileUpdateEvent")
        fun imageCompileUpdate(): PublishSubject<ImageCompileState>
        @Named("AddedTextSuccess")
        fun cropEvents(): PublishSubject<AddedTextEvent>
        @Named("FloatViewClicked")
        fun uploadEvents(): BehaviorSubject<FloatViewClickedEvent>
        fun toolbarEvents(): PublishSubject<ImageCropParam>
        fun editorModel(): EditorModel
    }

    /**
     * Dagger implements the child dependency interfaces from these dependencies and the module,
     * which lets the router pass this component straight to each child builder.
     */
    @Component(dependencies = [ImageCompileDependencies::class], modules = [ImageCompileModule2::class])
    @ImageCompileScope
    interface ImageCompileComponent : ControllerConsumer<ImageCompileController>,
        ImageCropBuilder.ImageCropDependency,
        ImageFloatBuilder.FloatContainerDependency,
        RenderViewBuilder.RenderDeps
}
