/*
 * Assembles the search screen: it inflates the root view, creates the interactor, and wires both
 * into a Dagger component scoped to one screen instance. The module supplies the view's presenter,
 * the host activity, the parsed search parameters and shared subjects. The component also
 * implements the dependency interfaces of the search bar, result and trending child builders, so
 * those children draw on the same scoped objects.
 */
package app.knowledge.page2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.KnowledgeSearchView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import knowledge.search.bean.SearchInfo
import knowledge.search.result.SearchResultBuilder
import knowledge.search.searchbar.di.KnowledgeSearchBarBuilder
import app.knowledge.search.trending.di.SearchTrendingBuilder

class SearchBuilder(dependency: Dependency) : ViewBuilder<KnowledgeSearchView, KnowledgeSearchRouter, SearchBuilder.Dependency>(dependency) {

    interface Dependency

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeSearchView {
        // attachToRoot is false, so the parent attaches the view later. The layout root must be a
        // KnowledgeSearchView or the cast throws ClassCastException.
        return inflater.inflate(R.layout.knowledge_search_layout, parentViewGroup, false) as KnowledgeSearchView
    }

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): KnowledgeSearchRouter {
        val view = inflate2(parentViewGroup)
        val ic = SearchInteractor()
        val module = SearchModule(view, ic, activity)
        // The component combines the parent-supplied dependency with this module. The router
        // receives the same view and interactor instances that the module wraps.
        val component =
            DaggerSearchComponent.builder()
                .setModule(dependency)
                .setComponent(module)
                .build()
        return KnowledgeSearchRouter(view, ic, component)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SearchScope

    /**
     * Because it extends the child builders' dependency interfaces, this component can be passed
     * straight to them as their dependency.
     */
    @dagger.Component(dependencies = [Dependency::class], modules = [SearchModule::class])
    @SearchScope
    interface SearchComponent : ControllerConsumer<SearchInteractor>,KnowledgeSearchBarBuilder.SearchBarDependency,SearchResultBuilder.SearchResultDependency,SearchTrendingBuilder.Dependency

    @dagger.Module
    class SearchModule(view: KnowledgeSearchView, controller: SearchInteractor, private val activity: HostActivity) :
        ViewHolder<KnowledgeSearchView, SearchInteractor>(view, controller) {
        @SearchScope
        @dagger.Provides
        fun providePresenter(): SearchBackgroundPresenter {
            return SearchBackgroundPresenter(view)
        }

        /**
         * It is scoped, so every consumer in this component gets the same subject instance.
         */
        @SearchScope
        @dagger.Provides
        fun provideKeyboardSubject(): PublishSubject<Any> {
            return PublishSubject.create<Any>()
        }

        @dagger.Provides
        @SearchScope
        fun provideActivity(): HostActivity {
            return activity
        }

        @SearchScope
        @dagger.Provides
        fun provideSearchParams(): SearchInfo {
            // The intent is parsed on first request and cached for the component's lifetime, so
            // later changes to activity.intent are not reflected.
            return SearchInfo.fromIntent(activity.intent)
        }

        /**
         * The qualifier keeps this Boolean subject apart from the unqualified keyboard subject,
         * and the interactor injects it by the same name.
         */
        @dagger.Provides
        @SearchScope
        @Named("show_keyboard_or_not")
        fun provideShowKeyboardOrNotSubject(): Subject<Boolean> {
            return PublishSubject.create()
        }
    }
}
