/*
 * Holds the header's view, controller and Dagger component together without adding behaviour of
 * its own, and buildRouter creates one per call.
 */
package app.knowledge.categoryheader

import app.core.controller.ComponentView
import app.knowledge.categoryheader.CategoryHeaderDescBuilder.CategoryHeaderDescComponent
import com.lorvodex.top.knowledge.category.header.CategoryHeaderDescView

class CategoryHeaderDescRouter(view: CategoryHeaderDescView,
                               controller: CategoryHeaderDescController,
                               component: CategoryHeaderDescComponent
) : ComponentView<CategoryHeaderDescView, CategoryHeaderDescController, CategoryHeaderDescRouter, CategoryHeaderDescComponent>(view, controller, component)
