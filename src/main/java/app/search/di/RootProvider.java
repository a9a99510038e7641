package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchBackgroundAnimator from module.searchBackground(); the root name does not match
 * the type it returns.
 */
public final class RootProvider implements Factory<SearchBackgroundAnimator> {
  private final SearchBuilder.Module module;

  public RootProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static RootProvider create(SearchBuilder.Module module) {
    return new RootProvider(module);
  }

  public static SearchBackgroundAnimator provideRoot(SearchBuilder.Module module) {
    // Null from searchBackground() throws NullPointerException here.
    return Preconditions.checkNotNull(module.searchBackground(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchBackgroundAnimator get() {
    return provideRoot(module);
  }
}
