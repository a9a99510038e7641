/*
 * Declares the router for the knowledge pages screen. It passes the view, interactor and component
 * unchanged to ComponentView, names itself as the router type, and adds no members.
 */
package app.knowledge.page.inject

import app.core.controller.ComponentView
import com.lorvodex.top.knowledge.item.page.KnowledgePagesView

class KnowledgePagesRouter(
    view: KnowledgePagesView,
    controller: KnowledgePagesInteractor,
    component: KnowledgePagesViewBuilder.KnowledgePagesComponent,
) :

    ComponentView<KnowledgePagesView, KnowledgePagesInteractor, KnowledgePagesRouter, KnowledgePagesViewBuilder.KnowledgePagesComponent>(
        view,
        controller,
        component
    )
