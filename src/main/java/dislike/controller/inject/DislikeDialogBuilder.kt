/*
 * Assembles the dislike dialog. build inflates the view and creates a controller. It then builds a
 * Dagger component from the parent dependency and a module holding the view, controller, dialog,
 * source data and feedback subject, and wraps all three in a router. The module returns those
 * caller values as scoped bindings and adds a presenter, a list adapter and a new integer subject.
 * The component extends both the controller consumer and the category dependency, so the router
 * can pass it straight to the category builder.
 */
package dislike.controller.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.Dialog2
import app.notedetail.dislike.DislikeCategoryRouter.DislikeCategoryDependency
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.dislike.DislikeDialogView
import com.lorvodex.top.entities.DislikeCategoryItem
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class DislikeDialogBuilder(
    dependency: DislikeDialogDependency,
) : ViewBuilder<DislikeDialogView, DislikeDialogRouter, DislikeDialogBuilder.DislikeDialogDependency>(dependency) {

    /**
     * Declares no members, so the component takes nothing from its parent through this type.
     */
    interface DislikeDialogDependency

    @DislikeDialogScope
    @Component(
        dependencies = [DislikeDialogDependency::class],
        modules = [DislikeDialogModule::class]
    )
    /**
     * Extending DislikeCategoryDependency lets the router hand this component directly to
     * DislikeCategoryBuilder as that child's dependency.
     */
    interface DislikeDialogComponent : ControllerConsumer<DislikeDialogController>,
        DislikeCategoryDependency


    /**
     * Each build call makes a new module, so each dialog gets its own view, controller, data and
     * subjects rather than sharing them.
     */
    @Module
    class DislikeDialogModule(
        view: DislikeDialogView,
        controller: DislikeDialogController,
        private val dialog: Dialog2,
        private val data: DislikeSourceData,
        private val feedbackSuccessSubject: PublishSubject<DislikeCategoryItem>
    ) : ViewHolder<DislikeDialogView, DislikeDialogController>(
        view,
        controller,
    ) {

        /**
         * The presenter wraps the same view instance that the router receives, so click and list
         * wiring act on the layout inflated in build.
         */
        @DislikeDialogScope
        @Provides
        fun providePresenter() = DislikeDialogPresenter(view)

        @DislikeDialogScope
        @Provides
        fun provideAdapter() = MultiTypeAdapter()

        @DislikeDialogScope
        @Provides
        fun provideData() = data

        @DislikeDialogScope
        @Provides
        fun provideDialog() = dialog

        @DislikeDialogScope
        @Provides
        fun provideFeedbackSubject() = feedbackSuccessSubject

        /**
         * Because the provider is scoped, every injection of PublishSubject<Int> within one
         * component gets this same instance, and a different dialog gets a different one.
         */
        @DislikeDialogScope
        @Provides
        fun providePublishSubject(): PublishSubject<Int> = PublishSubject.create()
    }

    /**
     * Passing false inflates without attaching to the parent, and the cast fails if the layout
     * root is not a DislikeDialogView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(R.layout.dislike_dialog_layout, parentViewGroup, false) as DislikeDialogView

    fun build(
        parentViewGroup: ViewGroup,
        dialog: Dialog2,
        data: DislikeSourceData,
        feedbackSuccessSubject: PublishSubject<DislikeCategoryItem>
    ): DislikeDialogRouter {
        val view = inflate2(parentViewGroup)
        // This single controller instance goes into both the module and the router, so the
        // injected controller and the router's controller are the same object.
        val dislikeCategoryController = DislikeDialogController()
        val component =
            DislikeControllerComponentImpl.builder()
                .setDependencies(dependency)
                .setModule(
                    DislikeDialogModule(
                        view,
                        dislikeCategoryController,
                        dialog,
                        data,
                        feedbackSuccessSubject
                    )
                )
                .build()
        return DislikeDialogRouter(view, dislikeCategoryController, component)
    }

    // Dagger scope shared by the dislike dialog component and its providers.
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class DislikeDialogScope
}
