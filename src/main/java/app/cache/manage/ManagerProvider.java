/*
 * A Dagger factory that returns DiskCacheManageModule.getInteractor as the
 * DiskCacheManagePresenter on every get call. A null from the module throws a NullPointerException
 * instead of being injected.
 */
package app.cache.manage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerProvider implements Factory<DiskCacheManagePresenter> {
  private final DiskCacheManageModule cacheModule;

  public ManagerProvider(DiskCacheManageModule cacheModule) {
    this.cacheModule = cacheModule;
  }

  public static ManagerProvider create(DiskCacheManageModule cacheModule) {
    return new ManagerProvider(cacheModule);
  }

  public static DiskCacheManagePresenter provideManager(DiskCacheManageModule cacheModule) {
    return Preconditions.checkNotNull(cacheModule.getInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiskCacheManagePresenter get() {
    return provideManager(cacheModule);
  }
}
