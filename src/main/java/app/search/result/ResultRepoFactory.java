/*
 * Supplies the SearchResultType from Module.repo() on every get() call, rejecting null;
 * ResultCommonComponent caches the value once per component.
 */
package app.search.result;

import com.core.model.search.event.SearchResultType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultRepoFactory implements Factory<SearchResultType> {
    private final CommonPageBuilder.Module module;

    public ResultRepoFactory(final CommonPageBuilder.Module module) {
        this.module = module;
    }

    @Override
    public SearchResultType get() {
        // No caching here, so each call reaches the Module again.
        return provideRepo(module);
    }

    public static ResultRepoFactory create(final CommonPageBuilder.Module module) {
        return new ResultRepoFactory(module);
    }

    public static SearchResultType provideRepo(final CommonPageBuilder.Module module) {
        // A null from module.repo() throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
