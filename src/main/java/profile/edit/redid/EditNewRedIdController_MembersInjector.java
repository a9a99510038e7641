/*
 * Fills an EditRedIdController's presenter, HostActivity and ProfileUpdater from three Providers.
 * The presenter is set through PresenterInjector, and the other two by direct field writes.
 * DaggerEditNewRedIdComponent calls the two static injectors directly with its cached values
 * rather than building this injector.
 */
package profile.edit.redid;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.ProfileUpdater;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditNewRedIdController_MembersInjector implements MembersInjector<EditRedIdController> {
  private final Provider<EditRedIdPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ProfileUpdater> updateInfoRepositoryProvider;

  public EditNewRedIdController_MembersInjector(
      Provider<EditRedIdPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ProfileUpdater> updateInfoRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.updateInfoRepositoryProvider = updateInfoRepositoryProvider;
  }

  public static MembersInjector<EditRedIdController> create(
      Provider<EditRedIdPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ProfileUpdater> updateInfoRepositoryProvider) {
    return new EditNewRedIdController_MembersInjector(presenterProvider, activityProvider, updateInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(EditRedIdController instance) {
    // One get() per provider per call, in the order presenter, activity, updater. Whether
    // controllers share instances depends on the Providers passed to create.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectUpdateInfoRepository(instance, updateInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editredid.EditNewRedIdController.activity")
  public static void injectActivity(EditRedIdController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editredid.EditNewRedIdController.editUpdateInfoRepository")
  public static void injectUpdateInfoRepository(EditRedIdController instance,
      ProfileUpdater editUpdateInfoRepository) {
    // No null check; whatever the caller passes is stored.
    instance.editUpdateInfoRepository = editUpdateInfoRepository;
  }
}
