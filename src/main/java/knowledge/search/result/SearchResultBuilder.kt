/*
 * Assembles the search-result screen: the result view is inflated, a fragment controller is
 * created, and both are handed to a Dagger component whose module provides a presenter, an adapter
 * and a repository. The component also takes the search info, the event subject and the host
 * activity from the outer dependency. build packages the view, the controller and the component
 * into one router.
 */
package knowledge.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feed.di.cache.FootRouter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.result.KnowledgeSearchResultView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import knowledge.search.bean.SearchInfo
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import io.reactivex.subjects.PublishSubject

class SearchResultBuilder(
    dependency: SearchResultBuilder.SearchResultDependency
) : ViewBuilder<KnowledgeSearchResultView, SearchResultRouter, SearchResultBuilder.SearchResultDependency>(dependency) {
    /**
     * Each call creates a fresh view, controller and component, so scoped objects are never shared
     * between two built routers.
     */
    fun build(parentViewGroup: ViewGroup): SearchResultRouter {
        val view = inflate2(parentViewGroup)
        val controller = SearchResultFragment()
        val component = DaggerSearchResultComponent.builder()
            .setDependencies(dependency)
            .setModule(SearchResultModule(view, controller))
            .build()

        return SearchResultRouter(view, controller, component)
    }

    /**
     * Extends FootRouter.FootDependency so the router can pass this component straight to
     * FootBuilder.
     */
    @SearchResultScope
    @Component(dependencies = [SearchResultDependency::class], modules = [SearchResultModule::class])
    interface SearchResultComponent : ControllerConsumer<SearchResultFragment>, FootRouter.FootDependency
    @Module
    class SearchResultModule(
        view: KnowledgeSearchResultView,
        controller: SearchResultFragment
    ) : ViewHolder<KnowledgeSearchResultView,SearchResultFragment>(view, controller) {

        /**
         * Scoped, so there is one presenter per component, bound to the module's view.
         */
        @SearchResultScope
        @Provides
        fun providePresenter(): KnowledgeSearchResultPresenter {
            return KnowledgeSearchResultPresenter(view)
        }

        @SearchResultScope
        @Provides
        fun provideAdapter() = MultiTypeAdapter()

        @SearchResultScope
        @Provides
        fun provideStateHolder() = SearchRepository()
    }

    interface SearchResultDependency {
        fun getRepository(): SearchInfo
        fun getEvents(): PublishSubject<Any>
        fun getActivity(): HostActivity
    }


    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KnowledgeSearchResultView {
        // attachToRoot is false, so the caller decides where the view is added; the cast throws if
        // the layout root is not a KnowledgeSearchResultView.
        val view = inflater.inflate(R.layout.knowledge_search_result_layout, parentViewGroup,false)
        return view as KnowledgeSearchResultView
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SearchResultScope
}
