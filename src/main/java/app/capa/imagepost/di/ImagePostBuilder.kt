/*
 * Builds the image post screen and its dependency graph. build() inflates the view, creates a
 * controller, and wires a Dagger component from the parent's dependencies plus a module holding
 * that view, controller and activity. It then wraps all three in a router. The component also
 * serves as the dependencies for bottom-sheet operate dialogs, so a sheet built from it shares its
 * activity and item subject.
 */
package app.capa.imagepost.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.imagepreview.component.PreviewComponentRoot
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.dialog.operate.sheet.BottomSheetOperateBuilder
import app.dialog.operate.sheet.OperateItem
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.image.post.CapaImagePostView
import javax.inject.Scope

class ImagePostBuilder(dependency: ImagePostBuilder.ImagePostDependencies): ViewBuilder<CapaImagePostView, ImagePostRouter, ImagePostBuilder.ImagePostDependencies>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaImagePostView {
        // Passing false for attachToRoot uses the parent only for layout params; the cast fails at
        // runtime if the layout's root is not a CapaImagePostView.
        return inflater.inflate(R.layout.capa_image_post_layout, parentViewGroup, false) as CapaImagePostView
    }

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): ImagePostRouter {
        val view = inflate2(parentViewGroup)
        val controller = CapaImagePostController()
        // The module gets the same view and controller instances that go into the router, so
        // objects injected through the component match what the router holds.
        val component = CapaImagePostComponent.builder()
            .setDependencies(dependency)
            .setModule(ImagePostModule(view, controller, activity))
            .build()

        return ImagePostRouter(view, controller, component)
    }

    interface ImagePostDependencies

    @dagger.Component(dependencies = [ImagePostDependencies::class], modules = [ImagePostModule::class])
    @ImagePostScope
    interface Component : ControllerConsumer<CapaImagePostController>, BottomSheetOperateBuilder.OperateDependencies {
        fun activity(): HostActivity
        fun dialogCallback(): io.reactivex.subjects.PublishSubject<OperateItem>
        /**
         * These overrides satisfy OperateDependencies by delegating to the scoped providers, so a
         * dialog writes into the same PublishSubject that dialogCallback() returns to the rest of
         * this component.
         */
        override fun getDialogContext(): HostActivity = activity()
        override fun getDataStream(): io.reactivex.subjects.Subject<OperateItem> = dialogCallback()
    }

    @dagger.Module
    class ImagePostModule(view: CapaImagePostView, controller: CapaImagePostController, val activity: HostActivity) : ViewHolder<CapaImagePostView, CapaImagePostController>(view, controller) {

        /**
         * ImagePostScope makes Dagger create each provided object at most once per component
         * instance.
         */
        @ImagePostScope
        @dagger.Provides
        fun providePresenter(): ImagePostPresenter {
            return ImagePostPresenter(view)
        }

        @ImagePostScope
        @dagger.Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        @ImagePostScope
        @dagger.Provides
        fun provideAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }

        @ImagePostScope
        @dagger.Provides
        fun provideDialogCallback(): io.reactivex.subjects.PublishSubject<OperateItem> {
            return io.reactivex.subjects.PublishSubject.create()
        }

        @ImagePostScope
        @dagger.Provides
        fun provideRepo(): PreviewComponentRoot {
            return PreviewComponentRoot()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImagePostScope
}
