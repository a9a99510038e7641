/*
 * Builds the category screen: it inflates the view, creates its controller and assembles a Dagger
 * component that supplies the presenter, host activity and header repository. createRouter runs
 * the steps in order (view, controller, component) and hands all three to a CategoryRouter. The
 * component also implements the dependency interfaces of the header and content child builders, so
 * the router can give it straight to them.
 */
package app.knowledge.category.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.categoryheader.CategoryHeaderDescBuilder
import app.knowledge.category.content.CategoryContentBuilder
import app.knowledge.category.repository.CategoryHeaderRepository
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.KnowledgeCategoryView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class CategoryBuilder(dependency: CategoryDependency) :
    ViewBuilder<KnowledgeCategoryView, CategoryRouter, CategoryBuilder.CategoryDependency>(dependency) {
    /**
     * Each call makes a new view, controller and component, so the returned router owns its own
     * scoped graph.
     */
    fun createRouter(parentViewGroup: ViewGroup, activity: HostActivity): CategoryRouter {
        val view = inflate2(parentViewGroup)
        val controller = KnowledgeCategoryController()
        val component = DaggerCategoryComponent
            .builder()
            .setEventBusModule(dependency)
            .setCategoryModule(CategoryModule(view, controller, activity))
            .build()
        return CategoryRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): KnowledgeCategoryView {
        // With attachToRoot false, the parent adds the view itself; the cast throws
        // ClassCastException if the layout root is not a KnowledgeCategoryView.
        return inflater.inflate(
            R.layout.knowledge_category_activity_view_layout, parentViewGroup, false
        ) as KnowledgeCategoryView
    }

    @Module
    class CategoryModule(
        view: KnowledgeCategoryView, controller: KnowledgeCategoryController,
        private val activity: HostActivity
    ) : ViewHolder<KnowledgeCategoryView, KnowledgeCategoryController>(view, controller) {
        /**
         * This is read once when the module is built; if the intent has no "categoryId" extra, the
         * repository gets an empty string.
         */
        private val categoryId = activity.intent.getStringExtra("categoryId").orEmpty()

        /**
         * Because of CategoryScope, each component instance makes this presenter at most once and
         * reuses it.
         */
        @Provides
        @CategoryScope
        fun provideInteractor(): CategoryPresenter {
            return CategoryPresenter(view)
        }

        @Provides
        @CategoryScope
        fun provideActivity(): HostActivity {
            return activity
        }

        @Provides
        @CategoryScope
        fun provideCategoryRepository(): CategoryHeaderRepository {
            return CategoryHeaderRepository(this.categoryId)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CategoryScope

    /**
     * The child dependency interfaces are listed here so Dagger provides their members from this
     * graph.
     */
    @CategoryScope
    @Component(modules = [CategoryModule::class], dependencies = [CategoryDependency::class])
    interface CategoryComponent : ControllerConsumer<KnowledgeCategoryController>,
        CategoryHeaderDescBuilder.CategoryHeaderDescDependency, CategoryContentBuilder.Dependency

    interface CategoryDependency
}
