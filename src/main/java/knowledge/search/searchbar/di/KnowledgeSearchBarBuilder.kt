/*
 * Builds the knowledge search bar's router. build inflates the bar, makes a new SearchController
 * and passes both into a SearchBarComponent, whose dependencies come from the parent page through
 * SearchBarDependency. The module's providePresenter wraps that same inflated view, so the
 * presenter and the router share one view. Each call to build gives a new view, controller and
 * component.
 */
package knowledge.search.searchbar.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.searchbar.KnowledgeSearchBarView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import knowledge.search.bean.SearchInfo

/** Builds the knowledge search bar; the search page's component supplies what it shares. */
class KnowledgeSearchBarBuilder(dependency: SearchBarDependency) :
    ViewBuilder<KnowledgeSearchBarView, KnowledgeSearchBarRouter, KnowledgeSearchBarBuilder.SearchBarDependency>(dependency) {

    /**
     * The view is inflated first because the module and the presenter it provides both hold it.
     */
    fun build(parentViewGroup: ViewGroup): KnowledgeSearchBarRouter {
        val view = inflate2(parentViewGroup)
        val controller = SearchController()
        val component = SearchBarComponent.builder()
            .setModule(SearchBarModule(view, controller))
            .setDependencies(dependency)
            .build()
        return KnowledgeSearchBarRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeSearchBarView {
        // attachToRoot is false, so the parent's layout params apply but the view is not added
        // here. The cast needs the layout's root to be a KnowledgeSearchBarView, or it throws
        // ClassCastException.
        return inflater.inflate(R.layout.knowledge_search_bar_layout, parentViewGroup, false) as KnowledgeSearchBarView
    }

    /**
     * What the parent page must supply: the host activity, the shared event subject, the subject
     * that shows or hides the keyboard, and the search's info.
     */
    interface SearchBarDependency {
        fun getActivity(): HostActivity
        fun getEvents(): PublishSubject<Any>
        fun getShowKeyboardOrNotSubject(): Subject<Boolean>
        fun getSearchInfo(): SearchInfo
    }

    class SearchBarModule(view: KnowledgeSearchBarView, controller: SearchController) :
        ViewHolder<KnowledgeSearchBarView, SearchController>(view, controller) {

        fun providePresenter(): SearchBarPresenter = SearchBarPresenter(view)
    }

    interface Component : ControllerConsumer<SearchController>
}
