/*
 * Factory for SearchInfo: each get calls the SearchModule's provideSearchParams and throws a
 * NullPointerException on null. The search component caches the result, which getRepository and
 * getSearchInfo then share.
 */
package app.knowledge.page2;

import knowledge.search.bean.SearchInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchStateProvider implements Factory<SearchInfo> {
  private final SearchBuilder.SearchModule module;

  public SearchStateProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchInfo get() {
    return provideSearchState(module);
  }

  public static SearchStateProvider create(SearchBuilder.SearchModule module) {
    return new SearchStateProvider(module);
  }

  public static SearchInfo provideSearchState(SearchBuilder.SearchModule module) {
    return Preconditions.checkNotNull(module.provideSearchParams(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
