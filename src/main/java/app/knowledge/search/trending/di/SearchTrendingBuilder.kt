/*
 * Assembles the knowledge search trending screen. It inflates the view and creates a
 * SearchTrendingPresenter, then builds a Dagger component from the parent's Dependency and a
 * module that holds that view and presenter, and passes all three to a TrendingRouter. The
 * Dependency methods let the component supply values such as the SearchInfo injected into the
 * presenter. The module supplies the HistoryPresenter and the SearchHistoryStore, and the scope
 * annotation makes each one a single instance per component.
 */
package app.knowledge.search.trending.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import knowledge.search.bean.SearchInfo
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.trending.KnowledgeSearchTrendingView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class SearchTrendingBuilder(dependency: Dependency) :
    ViewBuilder<KnowledgeSearchTrendingView, TrendingRouter, SearchTrendingBuilder.Dependency>(
        dependency
    ) {

    interface Dependency {
        fun getActionSubject(): PublishSubject<Any>

        fun getSearchInfo(): SearchInfo

        fun getLifecycleProvider(): HostActivity
    }


    /**
     * The view is created before the module because the module's HistoryPresenter is built from
     * that same view instance.
     */
    fun build(parentViewGroup: ViewGroup): app.knowledge.search.trending.di.TrendingRouter {
        val view = inflate2(parentViewGroup)
        val presenter = app.knowledge.search.trending.di.SearchTrendingPresenter()
        val component = app.knowledge.search.trending.di.SearchTrendingComponent.builder()
            .dependencies(dependency)
            .module(app.knowledge.search.trending.di.SearchTrendingBuilder.SearchTrendingModule(view, presenter))
            .build()
        return app.knowledge.search.trending.di.TrendingRouter(
            view, presenter, component
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KnowledgeSearchTrendingView {
        // Passing false for attachToRoot uses the parent only for layout params, so the view is
        // not added to the parent here; the cast fails if the layout's root is a different type.
        return inflater.inflate(
            R.layout.knowledge_search_trending_layout, parentViewGroup, false
        ) as KnowledgeSearchTrendingView
    }


    /**
     * Bindings marked with this scope are created once per SearchTrendingComponent, so every
     * injection within one build shares them.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SearchTrendingScope

    @SearchTrendingScope
    @Component(
        dependencies = [app.knowledge.search.trending.di.SearchTrendingBuilder.Dependency::class],
        modules = [app.knowledge.search.trending.di.SearchTrendingBuilder.SearchTrendingModule::class]
    )
    interface SearchTrendingComponent : ControllerConsumer<app.knowledge.search.trending.di.SearchTrendingPresenter>

    @Module
    class SearchTrendingModule(
        view: KnowledgeSearchTrendingView,
        controller: app.knowledge.search.trending.di.SearchTrendingPresenter
    ) : ViewHolder<KnowledgeSearchTrendingView, app.knowledge.search.trending.di.SearchTrendingPresenter>(
        view,
        controller
    ) {

        @Provides
        @SearchTrendingScope
        fun providePresenter(): HistoryPresenter {
            // Wraps the view held by this module, which is the view that build passed in.
            return HistoryPresenter(view)
        }


        @Provides
        @SearchTrendingScope
        fun provideRepository(): SearchHistoryStore {
            // A new store is created for each component, so history state is shared only by
            // objects injected from the same build.
            return SearchHistoryStore()
        }

    }

}
