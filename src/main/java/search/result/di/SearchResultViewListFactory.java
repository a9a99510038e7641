/*
 * Supplies the list of result views by calling the module's provideResultViews() and rejecting
 * null. The component memoizes the list and pairs it with the titles in each ResultViews.
 */
package search.result.di;

import android.view.View;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultViewListFactory implements Factory<ArrayList<View>> {

    private final SearchResultBuilder.Module component;

    public SearchResultViewListFactory(SearchResultBuilder.Module component) {
        this.component = component;
    }

    public static SearchResultViewListFactory create(SearchResultBuilder.Module component) {
        return new SearchResultViewListFactory(component);
    }

    public static ArrayList<View> provideResultViewList(SearchResultBuilder.Module component) {
        // The list is passed on by reference, with no copy and no size check against the titles.
        return Preconditions.checkNotNull(component.provideResultViews(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<View> get() {
        return provideResultViewList(component);
    }
}
