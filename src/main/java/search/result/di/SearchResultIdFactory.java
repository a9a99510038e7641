/*
 * Supplies the SearchResultPresenter by calling the module's providePresenter(). A null result
 * throws a NullPointerException with the given message. The component memoizes this factory with
 * DoubleCheck.
 */
package search.result.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultIdFactory implements Factory<SearchResultPresenter> {

    private final SearchResultBuilder.Module component;

    public SearchResultIdFactory(SearchResultBuilder.Module component) {
        this.component = component;
    }

    public static SearchResultIdFactory create(SearchResultBuilder.Module component) {
        return new SearchResultIdFactory(component);
    }

    public static SearchResultPresenter provideResultId(SearchResultBuilder.Module component) {
        // No caching here; each call goes back to the module.
        return Preconditions.checkNotNull(component.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchResultPresenter get() {
        // Same checked path as the static method.
        return provideResultId(component);
    }
}
