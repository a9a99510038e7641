package knowledge.search.searchbar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for SearchBarPresenter; the component wraps it in DoubleCheck, so one view exists per
 * component instance.
 */
public final class SearchBarViewFactory implements Factory<SearchBarPresenter> {

    private final KnowledgeSearchBarBuilder.SearchBarModule module;

    public SearchBarViewFactory(KnowledgeSearchBarBuilder.SearchBarModule module) {
        this.module = module;
    }

    public static SearchBarViewFactory create(KnowledgeSearchBarBuilder.SearchBarModule
                                                      module) {
        return new SearchBarViewFactory(module);
    }

    public static SearchBarPresenter provideView(KnowledgeSearchBarBuilder.SearchBarModule module) {
        // A null from module.providePresenter throws NullPointerException rather than leaving the
        // presenter unset.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchBarPresenter get() {
        return provideView(module);
    }
}
