/*
 * Supplies a SearchHistoryPresenter by asking the module's getPresenter on each get call, with no
 * caching of its own; HistoryComponent wraps it in DoubleCheck to reuse one instance.
 */
package app.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link SearchHistoryPresenter}.
 *
 */
public final class HistoryRepoFactory implements Factory<SearchHistoryPresenter> {
  private final SearchHistoryBuilder.SearchHistoryModule module;

  public HistoryRepoFactory(SearchHistoryBuilder.SearchHistoryModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoryPresenter get() {
    return provideHistoryRepo(module);
  }

  public static HistoryRepoFactory create(SearchHistoryBuilder.SearchHistoryModule module) {
    return new HistoryRepoFactory(module);
  }

  /**
   * A null from getPresenter throws NullPointerException with the message shown instead of being
   * returned.
   */
  public static SearchHistoryPresenter provideHistoryRepo(SearchHistoryBuilder.SearchHistoryModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
