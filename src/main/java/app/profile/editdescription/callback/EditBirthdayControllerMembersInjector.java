/*
 * Injects the birthday controller in one of two ways: as a MembersInjector built from providers,
 * or through its static setters, which EditBirthdayComponent calls directly with its own cached
 * providers. Each injectMembers call asks every provider for a fresh value, so whether two
 * controllers share an object depends on the providers passed in. The presenter is handed to
 * PresenterInjector rather than assigned here.
 */
package app.profile.editdescription.callback;

import app.core.controller.PresenterInjector;
import app.profile.edit.model.EditCommonInfo;
import app.profile.edit.repo.ProfileUpdater;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Fills an EditBirthdayController from four providers. The target fields are written directly,
 * so their names and access must match.
 */
public final class EditBirthdayControllerMembersInjector implements
    MembersInjector<EditBirthdayController> {
  /**
   * The providers are only stored and are not read until injectMembers runs. A failing provider
   * therefore fails at injection time, not at construction.
   */
  private final Provider<EditBirthdayPresenter> controllerProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<EditCommonInfo> commonInfoProvider;

  private final Provider<ProfileUpdater> updateRepositoryProvider;

  public EditBirthdayControllerMembersInjector(
      Provider<EditBirthdayPresenter> controllerProvider,
      Provider<HostActivity> activityProvider, Provider<EditCommonInfo> commonInfoProvider,
      Provider<ProfileUpdater> updateRepositoryProvider) {
    this.controllerProvider = controllerProvider;
    this.activityProvider = activityProvider;
    this.commonInfoProvider = commonInfoProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  public static MembersInjector<EditBirthdayController> create(
      Provider<EditBirthdayPresenter> controllerProvider,
      Provider<HostActivity> activityProvider, Provider<EditCommonInfo> commonInfoProvider,
      Provider<ProfileUpdater> updateRepositoryProvider) {
    return new EditBirthdayControllerMembersInjector(controllerProvider, activityProvider,
        commonInfoProvider, updateRepositoryProvider);
  }

  /**
   * The annotation records which controller field this setter writes. The value is assigned as
   * given, because no null check is made here.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editbirthday.EditNewBirthdayController.activity")
  public static void injectActivity(EditBirthdayController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editbirthday.EditNewBirthdayController.editCommonInfo")
  public static void injectCommonInfo(EditBirthdayController instance,
      EditCommonInfo editCommonInfo) {
    instance.editCommonInfo = editCommonInfo;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editbirthday.EditNewBirthdayController.editUpdateInfoRepository")
  public static void injectUpdateRepository(EditBirthdayController instance,
      ProfileUpdater editUpdateInfoRepository) {
    instance.editUpdateInfoRepository = editUpdateInfoRepository;
  }

  @Override
  public void injectMembers(EditBirthdayController instance) {
    // The order is presenter, activity, common info, then updater. This matches
    // EditBirthdayComponent.injectControllerMembers, so both injection paths call their providers
    // in the same sequence.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectCommonInfo(instance, commonInfoProvider.get());
    injectUpdateRepository(instance, updateRepositoryProvider.get());
  }
}
