/*
 * A Dagger component that fills a DiskCacheManageController's presenter and activity. The Builder
 * needs both modules before build succeeds. initialize wraps each module-backed factory in
 * DoubleCheck, so each component asks its module at most once per dependency. Every inject call on
 * the same component then reuses the same presenter and activity.
 */
package app.cache.manage;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDiskCacheComponent implements DiskCacheManageComponent {
  private Provider<DiskCacheManagePresenter> managerProvider;

  private Provider<HostActivity> activityProvider;

  private DaggerDiskCacheComponent(DiskCacheManageModule cacheModule,
      DiskCacheManageDependency dependencyModule) {
    initialize(cacheModule, dependencyModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DiskCacheManageModule cacheModule,
      final DiskCacheManageDependency dependencyModule) {
    // DoubleCheck keeps the first get result under double-checked locking and returns it on every
    // later get.
    this.managerProvider = DoubleCheck.provider(ManagerProvider.create(cacheModule));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(cacheModule));
  }

  @CanIgnoreReturnValue
  private DiskCacheManageController injectDiskCacheManageController(
      DiskCacheManageController instance) {
    // The presenter is set through PresenterInjector, and the activity goes through the field
    // setter from DiskCacheManageInjector.
    PresenterInjector.setPresenter(instance, managerProvider.get());
    DiskCacheManageInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  @Override
  public void inject(DiskCacheManageController controller) {
    injectDiskCacheManageController(controller);
  }

  public static final class Builder {
    private DiskCacheManageModule cacheModule;

    private DiskCacheManageDependency dependencyModule;

    private Builder() {
    }

    public DiskCacheManageComponent build() {
      // build throws an IllegalStateException if cacheModule or dependencyModule was never set.
      Preconditions.checkBuilderRequirement(cacheModule, DiskCacheManageModule.class);
      Preconditions.checkBuilderRequirement(dependencyModule, DiskCacheManageDependency.class);
      return new DaggerDiskCacheComponent(cacheModule, dependencyModule);
    }

    public Builder dependencyModule(DiskCacheManageDependency dependencyModule) {
      // A null module is rejected at once with a NullPointerException rather than when build runs.
      this.dependencyModule = Preconditions.checkNotNull(dependencyModule);
      return this;
    }

    public Builder cacheModule(DiskCacheManageModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
  }
}
