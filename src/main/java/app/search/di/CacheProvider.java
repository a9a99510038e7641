package app.search.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HostActivity from module.hostActivity(), despite the cache name; each get() asks the
 * module again.
 */
public final class CacheProvider implements Factory<HostActivity> {
  private final SearchBuilder.Module module;

  public CacheProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static CacheProvider create(SearchBuilder.Module module) {
    return new CacheProvider(module);
  }

  public static HostActivity provideCache(SearchBuilder.Module module) {
    // Null from hostActivity() throws NullPointerException here.
    return Preconditions.checkNotNull(module.hostActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideCache(module);
  }
}
