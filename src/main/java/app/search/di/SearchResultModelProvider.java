/*
 * Dagger factory for SearchResultModel; get() forwards to the static provideSearchResultModel,
 * which calls module.searchResultModel() on every request and keeps no result in this class.
 */
package app.search.di;

import app.search.result.SearchResultModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultModelProvider implements Factory<SearchResultModel> {
  private final SearchBuilder.Module module;

  public SearchResultModelProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static SearchResultModel provideSearchResultModel(SearchBuilder.Module module) {
    // A null from searchResultModel() makes checkNotNull throw NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.searchResultModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultModelProvider create(SearchBuilder.Module module) {
    return new SearchResultModelProvider(module);
  }

  @Override
  public SearchResultModel get() {
    return provideSearchResultModel(module);
  }
}
