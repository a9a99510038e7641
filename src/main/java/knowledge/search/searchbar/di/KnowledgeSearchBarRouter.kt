/*
 * Ties the search bar view, its SearchController and the builder's Component together as one
 * ComponentView subclass that adds no behavior of its own.
 */
package knowledge.search.searchbar.di

import app.core.controller.ComponentView
import com.lorvodex.top.knowledge.search.searchbar.KnowledgeSearchBarView

/**
 * Passes its own class as the third type argument and hands all three constructor values,
 * unchanged, to ComponentView.
 */
class KnowledgeSearchBarRouter(
   view: KnowledgeSearchBarView,
      controller: SearchController,
      component: KnowledgeSearchBarBuilder.Component) :
    ComponentView<KnowledgeSearchBarView, SearchController,
            KnowledgeSearchBarRouter, KnowledgeSearchBarBuilder.Component>(view, controller, component)
