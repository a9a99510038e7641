/*
 * Joins the top list's view, controller and component; TabViewBuilder.build passes its built
 * UsefulComponent in as the SearchResultComponent.
 */
package app.knowledge.useful

import app.core.controller.ComponentView
import com.lorvodex.top.knowledge.item.useful.UsefulView

class UsefulRouter(view: UsefulView, controller: UsefulController, component: TabViewBuilder.SearchResultComponent) :
    ComponentView<UsefulView, UsefulController, UsefulRouter, TabViewBuilder.SearchResultComponent>(view, controller, component)
