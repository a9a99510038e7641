/*
 * Supplies the tab title list by calling the module's provideTabTitles() and rejecting null. The
 * component memoizes the list and pairs it with the view list in each ResultViews.
 */
package search.result.di;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultTitlesFactory implements Factory<ArrayList<String>> {

    private final SearchResultBuilder.Module component;

    public SearchResultTitlesFactory(SearchResultBuilder.Module component) {
        this.component = component;
    }

    public static SearchResultTitlesFactory create(SearchResultBuilder.Module component) {
        return new SearchResultTitlesFactory(component);
    }

    public static ArrayList<String> provideResultTitles(SearchResultBuilder.Module component) {
        // Returns the module's list object itself, so later changes to that list show through
        // every ResultViews that holds it.
        return Preconditions.checkNotNull(component.provideTabTitles(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<String> get() {
        return provideResultTitles(component);
    }
}
