/*
 * Routes the search-result screen and, on attach, registers a footer item binder built from its
 * component on the controller's adapter.
 */
package knowledge.search.result

import app.core.controller.ComponentView
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import com.lorvodex.top.knowledge.search.result.KnowledgeSearchResultView
import knowledge.search.result.SearchResultBuilder.SearchResultComponent

class SearchResultRouter(
    view: KnowledgeSearchResultView,
    controller: SearchResultFragment,
    component: SearchResultComponent
) : ComponentView<KnowledgeSearchResultView, SearchResultFragment, SearchResultRouter, SearchResultComponent>(
    view,
    controller,
    component
) {

    override fun onAttach() {
        super.onAttach()
        // The component doubles as FootBuilder's dependency, and addChild is handed over as a
        // callback bound to this router.
        val adapter = FootBuilder(component)
            .createAdapter(this::addChild)

        controller.adapter
            .register(FooterItem::class.java, adapter)
    }
}
