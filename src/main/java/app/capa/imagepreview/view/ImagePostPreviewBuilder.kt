/*
 * Builds the image post preview screen by inflating its layout, creating the controller and
 * assembling a Dagger component that supplies the presenter, adapter and host activity.
 * createHolder returns a router that wraps the view, the controller and that component. The module
 * marks each of its providers with PreviewScope, so one component yields one presenter, one
 * activity reference and one adapter.
 */
package app.capa.imagepreview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class ImagePostPreviewBuilder(dependency: ImagePostPreviewBuilder.Dependency) : ViewBuilder<CapaImagePostPreviewView, ImagePreviewRouter, ImagePostPreviewBuilder.Dependency>(dependency) {

    fun createHolder(parentViewGroup: ViewGroup, activity: HostActivity): ImagePreviewRouter {
        val v = inflate2(parentViewGroup)
        val holder = ImagePostPreviewController()
        // The dependency goes into adapterModule and a new module holds the view, controller and
        // activity, so each built component is tied to this one inflated view.
        val c = DaggerImagePreviewComponent
                .builder()
                .adapterModule(dependency)
                .activityModule(ImagePostPreviewModule(v, holder, activity))
                .build()
        return ImagePreviewRouter(v, holder, component = c)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaImagePostPreviewView {
        // attachToRoot is false, so the parent only supplies layout params; the cast throws
        // ClassCastException if the layout root is not a CapaImagePostPreviewView.
        return inflater.inflate(R.layout.capa_image_post_preview_layout, parentViewGroup, false) as CapaImagePostPreviewView
    }


    @Module
    class ImagePostPreviewModule(
        view: CapaImagePostPreviewView,
        controller: ImagePostPreviewController,
        private val activity: HostActivity
    ) : ViewHolder<CapaImagePostPreviewView, ImagePostPreviewController>(
        view, controller
    ) {

        /**
         * The presenter wraps the view held by this module, the same view the router receives.
         */
        @PreviewScope
        @Provides
        fun providePresenter(): ImagePreviewPresenter {
            return ImagePreviewPresenter(view)
        }

        @PreviewScope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        /**
         * The adapter starts with no registered item types; the controller registers its binder
         * before assigning items.
         */
        @PreviewScope
        @Provides
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PreviewScope

    /**
     * Empty type the caller implements; the component lists it as a dependency, so building the
     * component needs an instance.
     */
    interface Dependency


    @PreviewScope
    @Component(
        dependencies = [Dependency::class],
        modules = [ImagePostPreviewModule::class]
    )
    /**
     * Its scope matches the providers' PreviewScope, and it extends ControllerConsumer for this
     * controller type.
     */
    interface ImagePostPreviewComponent : ControllerConsumer<ImagePostPreviewController>

}
