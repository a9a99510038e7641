/*
 * Supplies the load-more-user PublishSubject by calling the module's createLoadMoreEvents(). A
 * null result is rejected with a NullPointerException. The component wraps this in DoubleCheck so
 * one subject serves both injection and getLoadMoreUserEvents().
 */
package search.result.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import com.telnono.search.event.LoadMoreUserEvent;

public final class SearchResultSubjectFactory implements Factory<PublishSubject<LoadMoreUserEvent>> {

    private final SearchResultBuilder.Module component;

    public SearchResultSubjectFactory(SearchResultBuilder.Module component) {
        this.component = component;
    }

    public static SearchResultSubjectFactory create(SearchResultBuilder.Module component) {
        return new SearchResultSubjectFactory(component);
    }

    public static PublishSubject<LoadMoreUserEvent> provideLoadMoreSubject(SearchResultBuilder.Module component) {
        // Without that wrapper, each call could return a different subject, and emitters and
        // observers would no longer meet.
        return Preconditions.checkNotNull(component.createLoadMoreEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<LoadMoreUserEvent> get() {
        // Routes through the static method so the null check applies.
        return provideLoadMoreSubject(component);
    }
}
