/*
 * Exposes the trending-search module's provideRepository() as a Factory<SearchHistoryStore>; the
 * static provideSearchInfo does the work so it can be called without an instance, and get()
 * forwards the stored module to it.
 */
package app.knowledge.search.trending.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchInfoProvider implements Factory<SearchHistoryStore> {
  private final SearchTrendingBuilder.SearchTrendingModule module;

  public SearchInfoProvider(SearchTrendingBuilder.SearchTrendingModule module) {

    this.module = module;
  }

  public static  SearchInfoProvider create(SearchTrendingBuilder.SearchTrendingModule module) {

    return new SearchInfoProvider(module);
  }
  public static  SearchHistoryStore provideSearchInfo(SearchTrendingBuilder.SearchTrendingModule instance) {

    // Null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchHistoryStore get() {

    return provideSearchInfo(module);
  }
}
