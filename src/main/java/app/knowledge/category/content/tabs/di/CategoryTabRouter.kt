package app.knowledge.category.content.tabs.di

import app.core.controller.ComponentView
import app.knowledge.category.section.LetterSectionBuilder
import com.lorvodex.top.knowledge.category.content.tabs.CategoryTabView

class CategoryTabRouter(
    view: CategoryTabView,
    controller: CategoryTabController,
    component: CategoryTabBuilder.CategoryTabComponent
) : ComponentView<CategoryTabView, CategoryTabController, CategoryTabRouter, CategoryTabBuilder.CategoryTabComponent>(
    view, controller, component
) {

    /** The binder of the tab's letter sections; each section's linker is a child of this one. */
    fun createSectionBinder(): LetterSectionBuilder =
        LetterSectionBuilder(component, { addChild(it) }, { children.contains(it) })
}
