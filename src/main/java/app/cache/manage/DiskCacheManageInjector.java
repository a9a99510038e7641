/*
 * A Dagger members injector that gives a DiskCacheManageController its presenter, through
 * PresenterInjector, and its activity field. It takes one value from each provider on every
 * injectMembers call. Its static injectActivity is also called directly by
 * DaggerDiskCacheComponent.
 */
package app.cache.manage;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DiskCacheManageInjector implements MembersInjector<DiskCacheManageController> {
  private final Provider<DiskCacheManagePresenter> managerProvider;

  private final Provider<HostActivity> activityProvider;

  public DiskCacheManageInjector(Provider<DiskCacheManagePresenter> managerProvider,
      Provider<HostActivity> activityProvider) {
    this.managerProvider = managerProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<DiskCacheManageController> create(
      Provider<DiskCacheManagePresenter> managerProvider,
      Provider<HostActivity> activityProvider) {
    return new DiskCacheManageInjector(managerProvider, activityProvider);
  }

  @InjectedFieldSignature("com.lorvodex.resource_library.cache_manage.DiskCacheManageController.activity")
  public static void injectActivity(DiskCacheManageController instance, HostActivity activity) {
    // The field is assigned directly, so it must be visible to this package.
    instance.activity = activity;
  }

  @Override
  public void injectMembers(DiskCacheManageController instance) {
    // Each call invokes get again; whether the same instances come back depends on the providers
    // passed to the constructor.
    PresenterInjector.setPresenter(instance, managerProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
