/*
 * Factory for the SearchBackgroundPresenter: each get calls the SearchModule's providePresenter
 * and throws a NullPointerException with a fixed message on null. DoubleCheck in the search
 * component limits this to one presenter per component.
 */
package app.knowledge.page2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterProvider implements Factory<SearchBackgroundPresenter> {
  private final SearchBuilder.SearchModule module;

  public SearchPresenterProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchBackgroundPresenter get() {
    return provideSearchPresenter(module);
  }

  public static SearchPresenterProvider create(SearchBuilder.SearchModule module) {
    return new SearchPresenterProvider(module);
  }

  public static SearchBackgroundPresenter provideSearchPresenter(SearchBuilder.SearchModule module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
