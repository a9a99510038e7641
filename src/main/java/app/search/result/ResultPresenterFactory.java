/*
 * Supplies the search result list presenter by asking the Module for it on every get() call,
 * rejecting a null result; ResultCommonComponent caches it.
 */
package app.search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultPresenterFactory implements Factory<SearchResultListPresenter> {
    private final CommonPageBuilder.Module module;

    public ResultPresenterFactory(final CommonPageBuilder.Module module) {
        this.module = module;
    }

    @Override
    public SearchResultListPresenter get() {
        // Calls the Module each time; ResultCommonComponent's DoubleCheck wrapper ensures this
        // runs once per component.
        return providePresenter(module);
    }

    public static ResultPresenterFactory create(final CommonPageBuilder.Module module) {
        return new ResultPresenterFactory(module);
    }

    public static SearchResultListPresenter providePresenter(final CommonPageBuilder.Module module) {
        // A null from module.presenter() throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
