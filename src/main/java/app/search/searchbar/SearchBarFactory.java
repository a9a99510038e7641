/*
 * Supplies a SearchPresenter by calling the module's providePresenter on every get, with no
 * caching; SearchBarComponent wraps it in DoubleCheck for reuse.
 */
package app.search.searchbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link SearchPresenter}.
 *
 */
public final class SearchBarFactory implements Factory<SearchPresenter> {
  private final SearchBarBuilder.SearchBarModule module;

  public SearchBarFactory(SearchBarBuilder.SearchBarModule module) {
    this.module = module;
  }

  @Override
  public SearchPresenter get() {
    return provideSearchBar(module);
  }

  public static SearchBarFactory create(SearchBarBuilder.SearchBarModule module) {
    return new SearchBarFactory(module);
  }

  /**
   * Converts a null presenter into a NullPointerException carrying the shown message.
   */
  public static SearchPresenter provideSearchBar(SearchBarBuilder.SearchBarModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
