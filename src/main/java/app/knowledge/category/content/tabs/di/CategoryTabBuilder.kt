/*
 * Assembles one category tab per build call. The view is inflated unattached and paired with a new
 * controller; a Dagger component then combines the parent's dependency with a module holding this
 * tab's item, category id and title. The same view and controller go into both the module and the
 * returned router. The component also serves as the dependency for the letter-section builder.
 */
package app.knowledge.category.content.tabs.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabDependency
import app.knowledge.category.section.LetterSectionBuilderImpl
import app.knowledge.category.di.m.ShowAlphabetEvent
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.category.content.tabs.CategoryTabView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class CategoryTabBuilder(dependency: CategoryTabDependency)
    : ViewBuilder<CategoryTabView, CategoryTabRouter, CategoryTabDependency>(dependency) {

    fun build(
        parentViewGroup: ViewGroup,
        tabItem: KnowledgeTabItem,
        categoryId: String,
        categoryTitle: String
    ): CategoryTabRouter {

        val view = inflate2(parentViewGroup)
        val interactor = CategoryTabController()

        val component = DaggerCategoryTabComponent.builder()
            .setDataModule(dependency)
            .setAppModule(CategoryTabModule(view, interactor, tabItem, categoryId, categoryTitle))
            .build()
        return CategoryTabRouter(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CategoryTabView {
        // Inflating with attachToRoot false uses the parent only for layout parameters; the cast
        // fails if the layout's root is not a CategoryTabView.
        return inflater.inflate(R.layout.knowledge_category_tab_view_layout,
            parentViewGroup, false) as CategoryTabView
    }


    /**
     * Every binding is scoped, so one tab component hands out a single instance of each value for
     * its lifetime.
     */
    @Module
    class CategoryTabModule(
        view: CategoryTabView, controller: CategoryTabController,
        private val tabItem: KnowledgeTabItem, private val categoryId: String,
        private val categoryTitle: String
    ) : ViewHolder<CategoryTabView, CategoryTabController>(view, controller) {

        @Provides
        @CategoryTabScope
        fun getTabItem() = tabItem

        @Provides
        @CategoryTabScope
        fun getCategoryTitle() = categoryTitle

        @Provides
        @CategoryTabScope
        fun getPresenter(): CategoryTabPresenter {
            return CategoryTabPresenter(view)
        }

        @Provides
        @CategoryTabScope
        fun getEventRelay(): MultiTypeAdapter {
            // Each tab gets its own empty adapter rather than sharing one with other tabs.
            return MultiTypeAdapter()
        }

        @Provides
        @CategoryTabScope
        fun getTabInfo(): CategoryTabInfo {
            // Only the tab item and category id go into the info; the title is provided
            // separately.
            return CategoryTabInfo(tabItem, categoryId)
        }
    }


    @CategoryTabScope
    @Component(modules = [CategoryTabModule::class], dependencies = [CategoryTabDependency::class])
    interface CategoryTabComponent : ControllerConsumer<CategoryTabController>,
        LetterSectionBuilderImpl.LetterSectionDependency

    interface CategoryTabDependency {
        /**
         * Implemented by the parent component and passed in through the builder's constructor.
         */
        fun getActivity(): HostActivity

        fun getRepo(): PublishSubject<ShowAlphabetEvent>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CategoryTabScope
}
