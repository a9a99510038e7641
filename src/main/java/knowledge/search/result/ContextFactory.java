/*
 * Supplies the KnowledgeSearchResultPresenter binding from SearchResultModule; get and the static
 * provideContext do the same work, so each get reaches the module again unless the factory is
 * wrapped, as the component does with DoubleCheck.
 */
package knowledge.search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<KnowledgeSearchResultPresenter> {

    private final SearchResultBuilder.SearchResultModule module;

    /**
     * Holds the module without a null check; a null module fails only later, when get calls
     * providePresenter on it.
     */
    public ContextFactory(SearchResultBuilder.SearchResultModule module) {
        this.module = module;
    }

    public static ContextFactory create(SearchResultBuilder.SearchResultModule module) {
        return new ContextFactory(module);
    }

    public static KnowledgeSearchResultPresenter provideContext(SearchResultBuilder
                                                                        .SearchResultModule module) {
        // The binding comes from module.providePresenter; a null return throws
        // NullPointerException instead of injecting null.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    @Override
    public KnowledgeSearchResultPresenter get() {
        return provideContext(module);
    }
}
