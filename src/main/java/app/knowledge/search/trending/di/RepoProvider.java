/*
 * Turns the trending-search module's providePresenter() result into a Factory<HistoryPresenter>:
 * get() calls the held module again each time, and any caching is left to whoever wraps this
 * factory.
 */
package app.knowledge.search.trending.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<HistoryPresenter> {
  private final SearchTrendingBuilder.SearchTrendingModule module;

  public RepoProvider(SearchTrendingBuilder.SearchTrendingModule module) {

    this.module = module;
  }

  public static  RepoProvider create(SearchTrendingBuilder.SearchTrendingModule module) {

    return new RepoProvider(module);
  }
  public static  HistoryPresenter provideRepo(SearchTrendingBuilder.SearchTrendingModule instance) {

    // A null from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistoryPresenter get() {

    return provideRepo(module);
  }
}
