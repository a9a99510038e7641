/*
 * A Dagger factory that reads the HostActivity from DiskCacheManageModule.getActivityContext on
 * every get call. A null return throws a NullPointerException carrying the message shown.
 */
package app.cache.manage;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<HostActivity> {
  private final DiskCacheManageModule cacheModule;

  public ActivityProvider(DiskCacheManageModule cacheModule) {
    this.cacheModule = cacheModule;
  }

  public static ActivityProvider create(DiskCacheManageModule cacheModule) {
    return new ActivityProvider(cacheModule);
  }

  public static HostActivity provideActivity(DiskCacheManageModule cacheModule) {
    return Preconditions.checkNotNull(cacheModule.getActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    // No caching happens here; DaggerDiskCacheComponent wraps this factory in DoubleCheck to keep
    // a single instance.
    return provideActivity(cacheModule);
  }
}
