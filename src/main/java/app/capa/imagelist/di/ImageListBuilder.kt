/*
 * Assembles the image list screen: createView makes the view, then createRouter takes that view,
 * makes a controller, builds a Dagger component from the parent's dependency plus a module holding
 * view and controller, and wraps all three in a presenter. The component's scope makes its layout
 * and adapter single per build.
 */
package app.capa.imagelist.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.state.ImageCompileState
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class ImageListBuilder(dependency: ImageListDependency) :
    ViewBuilder<ImageListView, ImageListPresenter, ImageListBuilder.ImageListDependency>(dependency) {

    /**
     * Ignores the inflater; the view is made in code from the parent's context.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ImageListView {
        return ImageListView(parentViewGroup.context)
    }

    fun createRouter(parentViewGroup: ViewGroup, createdView: ImageListView): ImageListPresenter {

        // The same controller goes into the module and the presenter, so both share it.
        val imageListController = ImageListController()

        val component =
            app.capa.imagelist.di.ImageListComponent.builder()
                .deps(dependency)
                .module(ImageListModule(createdView, imageListController))
                .build()

        return ImageListPresenter(createdView, imageListController, component)

    }

    @ImageListScope
    @Component(dependencies = [ImageListDependency::class], modules = [ImageListModule::class])
    interface ImageListComponent : ControllerConsumer<ImageListController>

    @Module
    class ImageListModule(view: ImageListView, controller: ImageListController) :
        ViewHolder<ImageListView, ImageListController>(view, controller) {

        /**
         * Scoped, so each component gives one layout wrapping the module's view.
         */
        @ImageListScope
        @Provides
        fun providePresenter() = ImageListLayout(view)

        @Provides
        @ImageListScope
        fun provideLinker() = ImageListAdapter(null)

    }

    interface ImageListDependency {

        fun activity(): HostActivity

        fun session(): CapaSession

        /**
         * The qualifier must match the name the parent binds this subject under.
         */
        @Named("ImageCompileUpdateEvent")
        fun imageCompileUpdate(): PublishSubject<ImageCompileState>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageListScope
}
