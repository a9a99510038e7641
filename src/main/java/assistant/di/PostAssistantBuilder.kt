/*
 * Assembles the post-assistant dialog screen by inflating its view, creating a controller and
 * wiring both into a Dagger component with the dialog and data the caller passes in. The module
 * carries the view, controller, dialog and data. It provides the dialog, the data and a presenter
 * wrapping the view under one scope, so each component hands out single instances of them. build
 * returns a router that holds the view, controller and component.
 */
package assistant.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.ImageDialog
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.dialog.assistant.PostAssistantDialogView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class PostAssistantBuilder(dependency: PostAssistantDependency) :
        ViewBuilder<PostAssistantDialogView, PostAssistantRouter, PostAssistantBuilder.PostAssistantDependency>(
                dependency) {

    /**
     * Each call creates a new view, controller, module and component, so scoped instances are
     * never shared between two built dialogs.
     */
    fun build(parentViewGroup: ViewGroup, dialog: ImageDialog, data: PostAssistantData): PostAssistantRouter {
        val view = createView(parentViewGroup)
        val controller = PostAssistantController()
        val component = DaggerPostAssistantBuilder_PostAssistantComponent
                .builder()
                .postAssistantDependency(dependency)
                .postAssistantModule(PostAssistantModule(view, controller, dialog, data))
                .build()
        return PostAssistantRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PostAssistantDialogView {
        // Passing false leaves attaching the view to the caller, and the parent only supplies
        // layout params. The layout's root must be a PostAssistantDialogView or the cast throws.
        return inflater.inflate(R.layout.capa_post_assistant_dialog_layout, parentViewGroup, false) as PostAssistantDialogView
    }

    interface PostAssistantDependency

    @Module
    class PostAssistantModule(
            view: PostAssistantDialogView,
            controller: PostAssistantController,
            val dialog: ImageDialog,
            val data: PostAssistantData
    ) : ViewHolder<PostAssistantDialogView, PostAssistantController>(
            view,
            controller
    ) {

        @Provides
        @PostAssistantBuilder.PostAssistantScope
        fun provideDialog(): ImageDialog {
            return dialog
        }

        @Provides
        @PostAssistantBuilder.PostAssistantScope
        fun providePresenter(): PostAssistantPresenter {
            return PostAssistantPresenter(view)
        }

        @Provides
        @PostAssistantBuilder.PostAssistantScope
        fun provideData(): PostAssistantData {
            return data
        }
    }

    @Component(dependencies = [PostAssistantDependency::class], modules = [PostAssistantModule::class])
    @PostAssistantScope
    interface PostAssistantComponent : ControllerConsumer<PostAssistantController>

    /**
     * Marks the provides methods above so each component instance returns the same object on every
     * request.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PostAssistantScope
}
