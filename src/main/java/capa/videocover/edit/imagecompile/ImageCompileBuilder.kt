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
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.TextStyleEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import capa.videocover.edit.cover.di.ClickImageAction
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

/**
 * Builds the image compile screen: inflates its view, creates the controller and wires both into a
 * scoped Dagger component that also serves as the dependency for the crop, float and render child
 * builders.
 */
class ImageCompileBuilder(dependency: ImageCompileDependency) :
    ViewBuilder<ImageCompileView, ImageCompileRouter, ImageCompileDependency>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup): ImageCompileRouter {
        val view = inflate2(parentViewGroup)
        val controller = ImageCompileController()
        // The component takes the parent dependency plus a module holding this view and
        // controller, so every child built from it sees the same instances.
        val component = DaggerImageCompileBuilder_ImageCompileComponent
            .builder()
            .imageCompileDependency(dependency)
            .imageCompileModule(ImageCompileModule(view, controller))
            .build()
        return ImageCompileRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(R.layout.capa_layout_image_compile, parentViewGroup, false) as ImageCompileView

    /**
     * Provides objects shared only within one image compile component; each built router gets its
     * own copies.
     */
    @Module
    class ImageCompileModule(view: ImageCompileView, controller: ImageCompileController) : ViewHolder<ImageCompileView, ImageCompileController>(view, controller) {

        /**
         * Scoped, so the controller and the children built from this component share one subject
         * rather than each getting a fresh one.
         */
        @Provides
        @ImageCompileScope
        fun provideClickImageSubject(): PublishSubject<ClickImageAction> = PublishSubject.create()

        /**
         * A BehaviorSubject replays the last bitmap event to late subscribers, so a child that
         * subscribes after a crop change still receives the current bitmap.
         */
        @Provides
        @Named("cropview_change_bmp")
        @ImageCompileScope
        fun provideCropBmpSubject(): BehaviorSubject<CropViewBitmapEvent> = BehaviorSubject.create()

        @Provides
        @ImageCompileScope
        fun provideViewProvider() = ImageCompileViewProvider(view)
    }

    /**
     * Binary retention is enough, since Dagger reads the scope at compile time and the annotation
     * is not read by reflection at run time.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageCompileScope

    /**
     * Named getters must match the qualifiers used by the providers and consumers, otherwise
     * Dagger treats them as different bindings and the build fails.
     */
    interface ImageCompileDependency {
        val lifecycleProvider: HostActivity
        val imageRepository: CapaSession
        val clickImageEvents: PublishSubject<CoverEditEventSource>
        @get:Named("AddSticker")
        val addStickerEvents: PublishSubject<AddStickerEvent>
        @get:Named("ChangeContainerSTATE")
        val containerStateEvents: BehaviorSubject<ContainerStateEvent>
        @get:Named("ChangeContainerParam")
        val containerParamEvents: BehaviorSubject<ContainerParamEvent>
        @get:Named("UpdateTextStyle")
        val textStyleEvents: PublishSubject<TextStyleEvent>
        @get:Named("ImageCompileUpdateEvent")
        val imageCompileUpdateEvents: PublishSubject<ImageCompileState>
        @get:Named("AddedTextSuccess")
        val addedTextEvents: PublishSubject<AddedTextEvent>
        @get:Named("FloatViewClicked")
        val floatViewClickedEvents: BehaviorSubject<FloatViewClickedEvent>
        val cropEvents: PublishSubject<ImageCropParam>
        val imageDataProvider: EditorModel
    }

    /**
     * Extends the child dependency interfaces so this one component can be passed straight to the
     * crop, float and render builders.
     */
    @Component(dependencies = [ImageCompileDependency::class], modules = [ImageCompileModule::class])
    @ImageCompileScope
    interface ImageCompileComponent : ControllerConsumer<ImageCompileController>,
        ImageCropBuilder.ImageCropDependency,
        ImageFloatBuilder.FloatContainerDependency,
        RenderViewBuilder.RenderDeps
}
