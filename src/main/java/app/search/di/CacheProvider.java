package app.search.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HostActivity from module.provideActivity(), despite the cache name; each get() asks the
 * module again.
 */
public final class CacheProvider implements Factory<HostActivity> {
  private final SearchBuilder.SearchModule module;

  public CacheProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  public static CacheProvider create(SearchBuilder.SearchModule module) {
    return new CacheProvider(module);
  }

  public static HostActivity provideCache(SearchBuilder.SearchModule module) {
    // Null from provideActivity() throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideCache(module);
  }
}
