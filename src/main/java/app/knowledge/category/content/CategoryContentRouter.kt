/*
 * Builds the per-tab children of the category content screen: each call creates a tab router from
 * this router's component, attaches it as a child and returns only its view to the caller.
 */
package app.knowledge.category.content

import android.view.View
import app.core.controller.ComponentView
import app.knowledge.category.content.CategoryContentBuilder.CategoryContentComponent
import app.knowledge.category.content.tabs.di.CategoryTabBuilder
import app.knowledge.category.content.tabs.di.CategoryTabRouter
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.category.content.CategoryContentView

class CategoryContentRouter(
    view: CategoryContentView,
    controller: CategoryContentInteractor2,
    component: CategoryContentComponent
) : ComponentView<CategoryContentView, CategoryContentInteractor2, CategoryContentRouter, CategoryContentComponent>(
    view,
    controller,
    component
) {

    fun buildTabView(tabItem: KnowledgeTabItem, categoryId: String, categoryTitle: String): View {
        // The content component is passed as the tab's dependency, so it must supply the host
        // activity and the alphabet event subject.
        val router: CategoryTabRouter =
            CategoryTabBuilder(component).build(view, tabItem, categoryId, categoryTitle)
        addChild(router)
        return router.view
    }
}
