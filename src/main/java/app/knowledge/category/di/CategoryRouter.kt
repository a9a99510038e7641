/*
 * Wires the category screen's child routers when it is attached: the header description first,
 * then the content list. Each child is built from the shared CategoryComponent, registered with
 * addChild and then has its view added to a container inside the category layout.
 */
package app.knowledge.category.di

import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.knowledge.category.content.CategoryContentBuilder
import app.knowledge.categoryheader.CategoryHeaderDescBuilder
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.KnowledgeCategoryView

class CategoryRouter constructor(
    view: KnowledgeCategoryView,
    controller: KnowledgeCategoryController,
    component: CategoryBuilder.CategoryComponent
) :
    ComponentView<KnowledgeCategoryView, KnowledgeCategoryController, CategoryRouter, CategoryBuilder.CategoryComponent>(
        view,
        controller,
        component
    ) {
    private fun attachContentView() {
        val childRouter = CategoryContentBuilder(component)
            .build(view.findViewById<FrameLayout>(R.id.contentContainer))
        // The child is registered before its view is added to the container.
        addChild(childRouter)
        view.findViewById<FrameLayout>(R.id.contentContainer).addView(childRouter.view)
    }

    private fun attachCategoryView() {
        val childRouter = CategoryHeaderDescBuilder(component)
            .buildRouter(view.findViewById<KnowledgeCategoryView>(R.id.categoryViewLayout))
        addChild(childRouter)
        view.findViewById<KnowledgeCategoryView>(R.id.categoryViewLayout)
            .addView(childRouter.view, 0)
    }

    /**
     * super runs first; after it, each call builds and adds new child routers.
     */
    override fun onAttach() {
        super.onAttach()
        attachCategoryView()
        attachContentView()
    }

}
