/*
 * Builds a ResultViews from a view-list provider and a title-list provider. Each get() creates a
 * new ResultViews around whatever the two providers return, in the same way as the component's
 * createResultViews().
 */
package search.result.di;

import android.view.View;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchResultViewsFactory implements Factory<ResultViews> {

    private final Provider<ArrayList<View>> viewsProvider;

    private final Provider<ArrayList<String>> titlesProvider;

    /**
     * There are no null checks here, so these providers are expected to enforce non-null
     * themselves, as the list factories do.
     */
    public SearchResultViewsFactory(Provider<ArrayList<View>> viewsProvider, Provider<ArrayList<String>> titlesProvider) {
        this.viewsProvider = viewsProvider;
        this.titlesProvider = titlesProvider;
    }

    public static SearchResultViewsFactory create(Provider<ArrayList<View>> viewsProvider, Provider<ArrayList<String>> titlesProvider) {
        return new SearchResultViewsFactory(viewsProvider, titlesProvider);
    }

    public static ResultViews provideResultViews(ArrayList<View> views, ArrayList<String> titles) {
        // The lists are passed through unchanged; nothing here checks that views and titles have
        // matching sizes.
        return new ResultViews(views, titles);
    }

    @Override
    public ResultViews get() {
        // Views are fetched before titles. If the providers are memoized, every ResultViews shares
        // the same two lists.
        return provideResultViews(viewsProvider.get(), titlesProvider.get());
    }
}
