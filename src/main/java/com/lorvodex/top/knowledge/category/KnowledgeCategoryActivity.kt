/*
 * Hosts the knowledge category screen; its whole content is the component view that
 * CategoryBuilder's router creates inside the given parent, built from an empty dependency object.
 */
package com.lorvodex.top.knowledge.category

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.knowledge.category.di.CategoryBuilder

/** The knowledge category screen (redtop://knowledge_category: "categoryId", "tabId"). */
class KnowledgeCategoryActivity : HostActivity() {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *> =
        CategoryBuilder(object : CategoryBuilder.CategoryDependency {}).createRouter(parentViewGroup, this)
}
