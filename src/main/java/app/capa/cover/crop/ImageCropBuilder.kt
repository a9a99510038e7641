package app.capa.cover.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession2
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.ImageClickEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropView

class ImageCropBuilder(dependency: Dependency) : ViewBuilder<ImageCropView, ImageCropRouter, ImageCropBuilder.Dependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ImageCropView {

        return inflater.inflate(R.layout.capa_cover_crop_layout, parentViewGroup, false) as ImageCropView
    }

    fun buildRouter(parentViewGroup: ViewGroup):ImageCropRouter{

        // The view is inflated first because both the module and the router are built around this
        // same instance.
        val view = inflate(parentViewGroup)

        val controller = ExecutorProvider()

        // The generated component pulls shared streams and session data from the parent dependency
        // and the view holder from the module.
        val component = DaggerImageCropBuilder_ImageCropComponent.builder()
            .dependency(dependency)
            .imageCropModule(ImageCropModule(view, controller))
            .build()

        return ImageCropRouter(view, controller, component)
    }

    interface Dependency{
        fun activity(): HostActivity
        fun capaSession(): CapaSession2
        fun imageCropParams(): p.a.g1.e<ImageCropParam>
        /**
         * Qualified by name so this stream is not mixed up with other event streams of the same
         * type.
         */
        @q.b.b("cropview_change_bmp")
        fun cropViewBitmapEvents(): p.a.g1.b<CropViewBitmapEvent>
        @q.b.b("ImageCompileUpdateEvent")
        fun imageCompileEvents(): p.a.g1.e<ImageCompileState>
        fun editorModel(): EditorModel
        fun coverEditEvents(): p.a.g1.e<CoverEditEventSource>
        fun imageClickEvents(): p.a.g1.e<ImageClickEvent>
    }

    @ImageCropScope
    @m.d(modules = [ImageCropModule::class], dependencies = [Dependency::class])
    interface ImageCropComponent: ControllerConsumer<ExecutorProvider>

    @m.h
    class ImageCropModule(view: ImageCropView, controller: ExecutorProvider): ViewHolder<ImageCropView, ExecutorProvider>(view, controller){

        /**
         * Scoped so one view holder instance is shared within a single crop component.
         */
        @m.i
        @ImageCropScope
        fun provideViewHolder(): ImageCropViewHolder{
            return ImageCropViewHolder(view)
        }
    }

    @q.b.e
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageCropScope
}
