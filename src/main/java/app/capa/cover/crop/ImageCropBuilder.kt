package app.capa.cover.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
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
        fun capaSession(): CapaSession
        fun imageCropParams(): io.reactivex.subjects.PublishSubject<ImageCropParam>
        /**
         * Qualified by name so this stream is not mixed up with other event streams of the same
         * type.
         */
        @javax.inject.Named("cropview_change_bmp")
        fun cropViewBitmapEvents(): io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>
        @javax.inject.Named("ImageCompileUpdateEvent")
        fun imageCompileEvents(): io.reactivex.subjects.PublishSubject<ImageCompileState>
        fun editorModel(): EditorModel
        fun coverEditEvents(): io.reactivex.subjects.PublishSubject<CoverEditEventSource>
        fun imageClickEvents(): io.reactivex.subjects.PublishSubject<ImageClickEvent>
    }

    @ImageCropScope
    @dagger.Component(modules = [ImageCropModule::class], dependencies = [Dependency::class])
    interface ImageCropComponent: ControllerConsumer<ExecutorProvider>

    @dagger.Module
    class ImageCropModule(view: ImageCropView, controller: ExecutorProvider): ViewHolder<ImageCropView, ExecutorProvider>(view, controller){

        /**
         * Scoped so one view holder instance is shared within a single crop component.
         */
        @dagger.Provides
        @ImageCropScope
        fun provideViewHolder(): ImageCropViewHolder{
            return ImageCropViewHolder(view)
        }
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageCropScope
}
