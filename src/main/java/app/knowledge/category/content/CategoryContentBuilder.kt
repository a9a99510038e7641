/*
 * Builds the category content screen: it inflates the view, creates the interactor and wires both
 * into a Dagger component whose graph takes the host activity and header repository from the outer
 * dependency. The module wraps the view and interactor, and it provides a presenter and an
 * alphabet-event subject under one scope, so each component hands out a single shared instance of
 * each. The component also serves as the dependency for the category tab builder. The router
 * returned from build owns the view, the interactor and that component.
 */
package app.knowledge.category.content

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.category.content.tabs.di.CategoryTabBuilder
import app.knowledge.category.di.m.ShowAlphabetEvent
import app.knowledge.category.repository.CategoryHeaderRepository
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.content.CategoryContentView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class CategoryContentBuilder(dependency: Dependency) :
    ViewBuilder<CategoryContentView, CategoryContentRouter, CategoryContentBuilder.Dependency>(dependency) {
    /**
     * Outside services this screen needs: the host activity and the repository that publishes
     * category header updates.
     */
    interface Dependency {
        fun getActivity(): HostActivity
        fun getRepo(): CategoryHeaderRepository
    }
    @CategoryContentScope
    @Component(
        dependencies = [Dependency::class],
        modules = [CategoryContentModule::class]
    )
    /**
     * Injects the interactor and also acts as the tab builder's dependency, so child tabs are
     * resolved from this same scoped graph.
     */
    interface CategoryContentComponent: ControllerConsumer<CategoryContentInteractor2>, CategoryTabBuilder.CategoryTabDependency

    @Module
    class CategoryContentModule(view: CategoryContentView, controller: CategoryContentInteractor2) :
        ViewHolder<CategoryContentView, CategoryContentInteractor2>(view, controller) {
        @CategoryContentScope
        @Provides
        fun providePresenter() = CategoryContentPresenter(view)

        @CategoryContentScope
        @Provides
        fun provideAlphabetEvent(): PublishSubject<ShowAlphabetEvent> {
            return PublishSubject.create<ShowAlphabetEvent>()
        }
    }

    /**
     * Passes false for attach so the parent is only used for layout params; the cast fails if the
     * layout's root is not a CategoryContentView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CategoryContentView =
        inflater.inflate(
            R.layout.knowledge_category_content_view_layout,
            parentViewGroup,
            false
        ) as CategoryContentView

    /**
     * The view and interactor must exist before the component is built, because the module takes
     * both as constructor arguments.
     */
    fun build(parentViewGroup: ViewGroup): CategoryContentRouter {
        val view = inflate2(parentViewGroup)
        val interactor = CategoryContentInteractor2()
        val component =
            DaggerCategoryContentComponent.builder()
                .setDataModule(dependency)
                .setAppModule(CategoryContentModule(view, interactor))
                .build()
        return CategoryContentRouter(view, interactor, component)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class CategoryContentScope
}
