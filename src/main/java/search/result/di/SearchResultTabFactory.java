/*
 * Supplies the tab-switch PublishSubject<SearchResultType> by calling the module's
 * provideTypeEvents(). A null result fails with a NullPointerException. The component memoizes it,
 * so the injected tabSwitchObserver and getTabSwitchEvents() share one subject.
 */
package search.result.di;

import com.platform.data.entities.search.SearchResultType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class SearchResultTabFactory implements Factory<PublishSubject<SearchResultType>> {

    private final SearchResultBuilder.Module component;

    public SearchResultTabFactory(SearchResultBuilder.Module component) {
        this.component = component;
    }

    public static SearchResultTabFactory create(SearchResultBuilder.Module component) {
        return new SearchResultTabFactory(component);
    }

    public static PublishSubject<SearchResultType> provideTabSwitchSubject(SearchResultBuilder.Module component) {
        // This is the only null check for this value; the component's getter relies on it.
        return Preconditions.checkNotNull(component.provideTypeEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<SearchResultType> get() {
        // Same checked path as the static method.
        return provideTabSwitchSubject(component);
    }
}
