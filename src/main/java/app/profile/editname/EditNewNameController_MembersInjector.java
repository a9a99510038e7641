/*
 * Fills an EditNameController's presenter, HostActivity and ProfileUpdater from three Providers.
 * The presenter goes through PresenterInjector, and the other two are plain field writes.
 * DaggerEditNewNameComponent calls the two static injectors directly with its own cached values
 * instead of using injectMembers.
 */
package app.profile.editname;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.ProfileUpdater;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditNewNameController_MembersInjector implements MembersInjector<EditNameController> {
  private final Provider<EditNewNamePresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ProfileUpdater> updateInfoRepositoryProvider;

  public EditNewNameController_MembersInjector(
      Provider<EditNewNamePresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ProfileUpdater> updateInfoRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.updateInfoRepositoryProvider = updateInfoRepositoryProvider;
  }

  public static MembersInjector<EditNameController> create(
      Provider<EditNewNamePresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ProfileUpdater> updateInfoRepositoryProvider) {
    return new EditNewNameController_MembersInjector(presenterProvider, activityProvider, updateInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(EditNameController instance) {
    // Each provider's get() runs once per call, in the order presenter, activity, updater. Sharing
    // across controllers depends on the Providers supplied.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectUpdateInfoRepository(instance, updateInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editnickname.EditNewNameController.activity")
  public static void injectActivity(EditNameController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editnickname.EditNewNameController.editUpdateInfoRepository")
  public static void injectUpdateInfoRepository(EditNameController instance,
      ProfileUpdater editUpdateInfoRepository) {
    // No null check; a null updater is stored as is.
    instance.editUpdateInfoRepository = editUpdateInfoRepository;
  }
}
