/*
 * Wires the birthday editor. The builder takes an EditBirthdayModule and a Dependency, and build()
 * requires both. The constructor wraps one factory per provided type in a DoubleCheck provider, so
 * each module method runs at most once per component. inject(EditBirthdayController) fills the
 * controller's presenter, activity, common info and ProfileUpdater. inject(ProfileUpdater)
 * separately gives an updater the shared UserApi, so injecting a controller does not touch the
 * updater it receives.
 */
package app.profile.editdescription.callback;

import app.core.controller.PresenterInjector;
import app.profile.edit.model.EditCommonInfo;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditBirthdayComponent implements EditBirthdayBuilder.EditBirthdayComponent {
  private Provider<EditBirthdayPresenter> controllerProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<EditCommonInfo> commonInfoProvider;

  private Provider<ProfileUpdater> updateRepositoryProvider;

  private Provider<UserApi> userApiProvider;

  private EditBirthdayComponent(
      EditBirthdayBuilder.EditBirthdayModule birthdayModuleParam,
      EditBirthdayBuilder.Dependency updateModuleParam) {
    initialize(birthdayModuleParam, updateModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final EditBirthdayBuilder.EditBirthdayModule birthdayModuleParam,
      final EditBirthdayBuilder.Dependency updateModuleParam) {
    // DoubleCheck keeps the first get() result using thread-safe double-checked locking. Two
    // controllers injected by this component therefore share one presenter. Without the wrapper,
    // the module would be called on every request.
    this.controllerProvider = DoubleCheck.provider(BirthdayControllerFactory.create(birthdayModuleParam));
    this.activityProvider = DoubleCheck.provider(BirthdayActivityFactory.create(birthdayModuleParam));
    this.commonInfoProvider = DoubleCheck.provider(CommonInfoFactory.create(birthdayModuleParam));
    this.updateRepositoryProvider = DoubleCheck.provider(BirthdayRepositoryFactory.create(birthdayModuleParam));
    this.userApiProvider = DoubleCheck.provider(BirthdayEventBusFactory.create(birthdayModuleParam));
  }

  @CanIgnoreReturnValue
  private EditBirthdayController injectControllerMembers(EditBirthdayController instance) {
    // The order is presenter, then activity, common info and updater, the same as
    // EditBirthdayControllerMembersInjector.injectMembers. On the first injection, each provider's
    // first get() runs its module method in this order.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    EditBirthdayControllerMembersInjector.injectActivity(instance, activityProvider.get());
    EditBirthdayControllerMembersInjector.injectCommonInfo(instance, commonInfoProvider.get());
    EditBirthdayControllerMembersInjector.injectUpdateRepository(instance, updateRepositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileUpdater injectUpdateRepositoryMembers(ProfileUpdater instance) {
    // Only the profile service is set here. It is the same cached UserApi for every updater
    // injected through this component.
    EditUpdateInfoRepositoryMembersInjector.setProfileService(instance, userApiProvider.get());
    return instance;
  }

  @Override
  public void inject(EditBirthdayController controller) {
    injectControllerMembers(controller);
  }

  @Override
  public void inject(ProfileUpdater repository) {
    injectUpdateRepositoryMembers(repository);
  }

  public static final class Builder {
    private EditBirthdayBuilder.EditBirthdayModule birthdayModule;

    private EditBirthdayBuilder.Dependency updateModule;

    private Builder() {
    }

    public EditBirthdayBuilder.EditBirthdayComponent build() {
      // A module that was never set fails here with IllegalStateException naming the missing
      // class, instead of failing later during injection.
      Preconditions.checkBuilderRequirement(birthdayModule, EditBirthdayBuilder.EditBirthdayModule.class);
      Preconditions.checkBuilderRequirement(updateModule, EditBirthdayBuilder.Dependency.class);
      return new EditBirthdayComponent(birthdayModule, updateModule);
    }

    public Builder setBirthdayModule(EditBirthdayBuilder.EditBirthdayModule birthdayModule) {
      // Null is rejected at once with NullPointerException, so build() only finds null when this
      // setter was never called.
      this.birthdayModule = Preconditions.checkNotNull(birthdayModule);
      return this;
    }

    public Builder setUpdateModule(EditBirthdayBuilder.Dependency updateModule) {
      this.updateModule = Preconditions.checkNotNull(updateModule);
      return this;
    }
  }
}
