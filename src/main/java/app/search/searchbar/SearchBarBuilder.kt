/*
 * Builds a search bar: buildRouter inflates the bar view, pairs it with a new SearchFragment
 * controller, and builds a component from the parent's dependency plus a module holding both, then
 * hands all three to a SearchBarRouter. The module gives out one SearchPresenter per component,
 * bound to that view.
 */
package app.search.searchbar

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.search.R
import com.telnono.search.searchbar.SearchBarView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import android.view.LayoutInflater
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

class SearchBarBuilder(dependency: SearchBarDependency) :
    ViewBuilder<SearchBarView, SearchBarRouter, SearchBarBuilder.SearchBarDependency>(dependency) {

    interface SearchBarDependency {
        fun activity(): HostActivity
        fun actionObservable(): PublishSubject<Any>
        /**
         * The Named qualifier tells the keyboard visibility subject apart from any other Boolean
         * subject the parent graph provides.
         */
        @Named("show_keyboard_or_not")
        fun showKeyboardOrNotSubject(): Subject<Boolean>
    }

    fun buildRouter(parentViewGroup: ViewGroup): SearchBarRouter {
        val view = inflate2(parentViewGroup)
        val controller = SearchFragment()
        val component = SearchBarComponent
                .builder()
                .searchBarDependency(dependency)
                .searchBarModule(SearchBarModule(view, controller)).build()
        return SearchBarRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchBarView {

        // With attachToRoot false, inflate returns the bar itself rather than the parent; the cast
        // fails at runtime if the layout root is not a SearchBarView.
        return inflater.inflate(R.layout.search_bar_layout, parentViewGroup, false) as SearchBarView
    }

    @SearchBarScope
    @dagger.Component(dependencies = [SearchBarDependency::class], modules = [SearchBarModule::class])
    interface Component : ControllerConsumer<SearchFragment>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class SearchBarScope

    @Module
    class SearchBarModule(view: SearchBarView, controller: SearchFragment)
        : ViewHolder<SearchBarView, SearchFragment>(view, controller) {
        /**
         * Because it is scoped, each component reuses one presenter.
         */
        @Provides
        @SearchBarScope
        fun providePresenter(): SearchPresenter {
            return SearchPresenter(view)
        }
    }
}
