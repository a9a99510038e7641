/*
 * Builds the image-function screen: it inflates the view, creates a controller and assembles a
 * Dagger component from the host's Dependency plus a module holding that view and controller. The
 * linker keeps all three. It later passes the component to the text-style and image-list child
 * builders as their dependency.
 */
package app.capa.imagefunction.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.caption.model.CaptionListenerMarkerZ
import app.capa.cover.state.ImageCompileState
import app.capa.imagelist.di.ImageListBuilder
import capa.cover.edit.textstyle.view.TextStyleListBuilder
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.ImageFunctionView
import com.lorvodex.top.ui.widgets.SaveProgressView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class ImageFunctionBuilder(dependency: Dependency) : ViewBuilder<ImageFunctionView, ImageFunctionLinker, ImageFunctionBuilder.Dependency>(dependency) {

    fun buildController(parentViewGroup: ViewGroup): ImageFunctionLinker {
        val view = inflate2(parentViewGroup)
        val controller = ImageFunctionController()
        // The module receives the same view and controller that go into the linker, so anything
        // the module provides works on the view that the linker attaches.
        val component = app.capa.imagefunction.di.ImageFunctionComponent.builder()
            .deps(dependency)
            .module(ImageFunctionModule(view, controller))
            .build()
        return ImageFunctionLinker(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ImageFunctionView {
        // attachToRoot is false, so the parent only supplies layout params here. The cast throws
        // at runtime if the layout's root is not an ImageFunctionView.
        return inflater.inflate(R.layout.capa_layout_image_function, parentViewGroup, false) as ImageFunctionView
    }

    interface Dependency {
        fun saveProgressView(): SaveProgressView

        @Named("ImageCompileUpdateEvent")
        fun imageCompileUpdate(): PublishSubject<ImageCompileState>

        fun activity(): HostActivity

        @Named("UpdateTextStyle")
        fun captionListenerMarkerUpdate(): PublishSubject<CaptionListenerMarkerZ>

        fun session(): CapaSession
    }

    /**
     * Extending the child builders' dependency interfaces lets this component itself be handed to
     * TextStyleListBuilder and ImageListBuilder.
     */
    @ImageFunctionScope
    @Component(modules = [ImageFunctionModule::class], dependencies = [Dependency::class])
    interface ImageFunctionComponent : ControllerConsumer<ImageFunctionController>, TextStyleListBuilder.AppDependency, ImageListBuilder.ImageListDependency

    @Module
    class ImageFunctionModule(view: ImageFunctionView, controller: ImageFunctionController) : ViewHolder<ImageFunctionView, ImageFunctionController>(view, controller) {
        @Provides
        @ImageFunctionScope
        fun provideSaveCoverPresenter(): SaveCoverPresenter {
            return SaveCoverPresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageFunctionScope
}
