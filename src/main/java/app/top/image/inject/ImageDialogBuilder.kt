/*
 * Builds the image viewer dialog: buildRouter creates a TopImageView and a fresh
 * ImageDialogInteractor, puts both with the dialog, activity and config into an ImageDialogModule,
 * and builds the Dagger component from it. The router then holds that view, interactor and
 * component, and the module gives one shared presenter per component.
 */
package app.top.image.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.dialog.ImageDialog
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.dialog.image.TopImageView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

/**
 * 图片查看弹窗构建器
 */
class ImageDialogBuilder(dependency: Dependency) :
    ViewBuilder<TopImageView, ImageDialogRouter, ImageDialogBuilder.Dependency>(dependency) {

    fun buildRouter(
        parentViewGroup: ViewGroup,
        dialog: ImageDialog,
        activity: HostActivity,
        dialogConfig: ImageDialogConfig
    ) : ImageDialogRouter {
        val view = inflate2(parentViewGroup)
        // A new interactor per call; the same instance goes to the module and the router, so
        // injection and routing share one controller.
        val interactor = ImageDialogInteractor()
        // The module is passed in by hand because its constructor takes values only known at
        // runtime.
        val component : ImageDialogComponent = DaggerImageDialogBuilder_ImageDialogComponent.builder()
            .dependency(getDependency())
            .imageDialogModule(ImageDialogModule(
                view,
                interactor,
                dialog,
                activity,
                dialogConfig
            )).build()
        return ImageDialogRouter(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TopImageView {
        // attachToRoot false uses the parent's layout params without adding the view; the cast
        // throws if the layout root is not a TopImageView.
        return inflater.inflate(
            R.layout.ui_top_image_dialog_layout,
            parentViewGroup,
            false
        ) as TopImageView
    }

    /**
     * Empty, so the component needs nothing from the parent builder.
     */
    interface Dependency

    @ImageDialogScope
    @Component(dependencies = [Dependency::class], modules = [ImageDialogModule::class])
    interface ImageDialogComponent : ControllerConsumer<ImageDialogInteractor>


    @Module
    class ImageDialogModule(
        view: TopImageView,
        controller: ImageDialogInteractor,
        val dialog: ImageDialog,
        val activity: HostActivity,
        val dialogConfig: ImageDialogConfig
    ) : ViewHolder<TopImageView, ImageDialogInteractor>(view, controller) {

        @Provides
        @ImageDialogScope
        fun getDialogInstance() : ImageDialog {
            return dialog
        }

        @Provides
        @ImageDialogScope
        fun getActivityInstance() : HostActivity {
            return activity
        }

        @Provides
        @ImageDialogScope
        fun getDialogConfigInstance() : ImageDialogConfig {
            return dialogConfig
        }

        /**
         * Scoped, so every injection within one component gets the same presenter around the
         * module's view.
         */
        @Provides
        @ImageDialogScope
        fun newPresenter() : ImageDialogPresenter {
            return ImageDialogPresenter(view)
        }
    }

    /**
     * BINARY retention keeps the annotation in the class files for Dagger.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageDialogScope
}
