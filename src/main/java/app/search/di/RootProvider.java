package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchBackgroundAnimator from module.provideViewRouter(); the root name does not match
 * the type it returns.
 */
public final class RootProvider implements Factory<SearchBackgroundAnimator> {
  private final SearchBuilder.SearchModule module;

  public RootProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  public static RootProvider create(SearchBuilder.SearchModule module) {
    return new RootProvider(module);
  }

  public static SearchBackgroundAnimator provideRoot(SearchBuilder.SearchModule module) {
    // Null from provideViewRouter() throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideViewRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchBackgroundAnimator get() {
    return provideRoot(module);
  }
}
