/*
 * Builds the image crop screen: it inflates the crop view, creates a controller, and assembles a
 * Dagger component from the parent-supplied dependency plus a module holding that same view and
 * controller. It then returns all three wrapped in a router. The dependency interface is the only
 * route for host-level objects such as the activity, the session, shared editor state and the Rx
 * subjects into this component. The module contributes one scoped view holder per component.
 */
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

class ImageCropBuilder(dependency: ImageCropDependency) : ViewBuilder<ImageCropView, ImageCropRouter, ImageCropBuilder.ImageCropDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ImageCropView {

        // Passing false for attachToRoot applies the parent's layout params without adding the
        // view to it. The cast throws if the layout's root is not an ImageCropView.
        return inflater.inflate(R.layout.capa_cover_crop_layout, parentViewGroup, false) as ImageCropView
    }

    /**
     * Each call builds a new view, controller and component; nothing is cached between calls.
     */
    fun buildRouter(parentViewGroup: ViewGroup):ImageCropRouter{

        val view = inflate2(parentViewGroup)

        val controller = ImageCropController()

        // The module receives the same view and controller instances that go into the router, so
        // injected objects and the router share them.
        val component = DaggerImageCropComponent.builder()
            .dependency(dependency)
            .module(ImageCropModule(view, controller))
            .build()

        return ImageCropRouter(view, controller, component)
    }

    interface ImageCropDependency{
        fun activity(): HostActivity
        fun session(): CapaSession
        fun initImageCropParam(): io.reactivex.subjects.PublishSubject<ImageCropParam>
        /**
         * These qualifier names must match how the dependency's provider binds the subjects. The
         * BehaviorSubject replays its latest bitmap event to each new subscriber.
         */
        @javax.inject.Named("cropview_change_bmp")
        fun cropViewChangeBmp(): io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>
        @javax.inject.Named("ImageCompileUpdateEvent")
        fun imageCompileUpdateSubject(): io.reactivex.subjects.PublishSubject<ImageCompileState>
        fun imageCropShareData(): EditorModel
        fun coverEditEventSource(): io.reactivex.subjects.PublishSubject<CoverEditEventSource>
        fun clickImageObserver(): io.reactivex.subjects.PublishSubject<ImageClickEvent>
    }

    @ImageCropScope
    @dagger.Component(modules = [ImageCropModule::class], dependencies = [ImageCropDependency::class])
    interface ImageCropComponent: ControllerConsumer<ImageCropController>

    @dagger.Module
    class ImageCropModule(view: ImageCropView, controller: ImageCropController): ViewHolder<ImageCropView, ImageCropController>(view, controller){

        /**
         * Under ImageCropScope this returns one ImageCropViewHolder per component instance, reused
         * for every injection within it.
         */
        @dagger.Provides
        @ImageCropScope
        fun viewHolder(): ImageCropViewHolder{
            return ImageCropViewHolder(view)
        }
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageCropScope
}
