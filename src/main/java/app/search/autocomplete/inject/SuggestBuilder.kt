/*
 * Builds the autocomplete suggestion screen. createView makes a full-size SearchRecyclerView, and
 * createRouter pairs it with a new SearchController and a Dagger component built from the parent's
 * SuggestDependencies plus a SuggestModule holding that view and controller. Every object the
 * module provides is scoped to that component, so the presenter, adapter, click subject and loader
 * are each created once per router and shared by whatever the component injects.
 */
package app.search.autocomplete.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.base.HostActivity
import app.search.model.AutoCompleteItem
import search.autocomplete.AutocompleteViewBuilder
import app.search.autocomplete.item.inject.AutoCompleteInfoViewBuilder
import com.lorvodex.widgets.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class SuggestBuilder(dependency: SuggestDependencies) :
    ViewBuilder<SearchRecyclerView, SearchLinker, SuggestBuilder.SuggestDependencies>(dependency) {
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchRecyclerView {
        val context = parentViewGroup.context
        val suggestView = SearchRecyclerView(context)
        // The view fills its parent.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        suggestView.layoutParams = layoutParams
        suggestView.setBackgroundResource(R.color.xhsTheme_colorWhite_night)
        return suggestView
    }

    /**
     * Each call creates a fresh view, controller and component, so scoped objects are never shared
     * between two routers.
     */
    fun createRouter(parentViewGroup: ViewGroup): SearchLinker {
        val view = inflate2(parentViewGroup)
        val controller = SearchController()
        val suggestComponent = SearchComponentImpl.builder()
            .setDependencies(dependency).setModule(
                SuggestModule(view, controller)).build()
        return SearchLinker(view, controller, suggestComponent)
    }

    @SuggestScope
    @Component(
        dependencies = [SuggestDependencies::class], modules = [SuggestModule::class]
    )
    /**
     * Extending both item builders' dependency interfaces lets this component serve as their
     * dependencies, so they receive the same scoped click subject.
     */
    interface SuggestComponent : ControllerConsumer<SearchController>, AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency, AutocompleteViewBuilder.AutocompleteDependency {
        override fun getAutoCompleteItemClicksSubject(): PublishSubject<Pair<Int, AutoCompleteItem>>
    }

    @Module
    class SuggestModule constructor(view: SearchRecyclerView, controller: SearchController) :
        ViewHolder<SearchRecyclerView, SearchController>(view, controller) {
        @SuggestScope
        @Provides
        fun provideSuggestInteractor(): SearchListPresenter {
            return SearchListPresenter(view)
        }

        @Provides
        @SuggestScope
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        @SuggestScope
        fun provideSuggestSubject(): PublishSubject<Pair<Int, AutoCompleteItem>> {
            return PublishSubject.create()
        }

        @Provides
        @SuggestScope
        fun provideSuggestionLoader(): SuggestionLoader {
            return SuggestionLoader()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SuggestScope

    /**
     * The parent must supply the action subject and the activity; the component can obtain these
     * two only from here.
     */
    interface SuggestDependencies {
        fun getActionObservable(): PublishSubject<Any>
        fun getActivity(): HostActivity
    }
}
