/*
 * Supplies the SearchRepository binding by calling the module's provideStateHolder and refusing
 * null; get forwards to the static provideRepo, and the component wraps this factory in
 * DoubleCheck so one repository is shared per component.
 */
package knowledge.search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SearchRepository binding, which the controller receives as its repo field.
 */
public final class RepoFactory implements Factory<SearchRepository> {

    private final SearchResultBuilder.SearchResultModule module;

    public RepoFactory(SearchResultBuilder.SearchResultModule module) {
        this.module = module;
    }

    public static RepoFactory create(SearchResultBuilder.SearchResultModule module) {
        return new RepoFactory(module);
    }

    /**
     * A null result throws NullPointerException with the message below.
     */
    public static SearchRepository provideRepo(SearchResultBuilder.SearchResultModule module) {
        return Preconditions.checkNotNull(module.provideStateHolder(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    @Override
    public SearchRepository get() {
        return provideRepo(module);
    }
}
