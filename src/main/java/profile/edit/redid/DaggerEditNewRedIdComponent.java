/*
 * Builds an EditNewRedIdComponent from an EditNewRedIdModule and injects an EditRedIdController or
 * a ProfileUpdater. Presenter, activity, updater and UserApi each come from one module method and
 * are cached per component by DoubleCheck. The controller receives the cached updater. That
 * updater gets its UserApi only if a caller also passes it to inject(ProfileUpdater). The Builder
 * must receive both the module and the dependency object before build().
 */
package profile.edit.redid;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEditNewRedIdComponent implements EditNewRedIdBuilder.EditNewRedIdComponent {
  /**
   * Assigned once in initialize and shared by every controller this component injects.
   */
  private Provider<EditRedIdPresenter> presenterProvider;
  private Provider<HostActivity> activityProvider;
  private Provider<ProfileUpdater> updateInfoRepositoryProvider;
  /**
   * Filled from provideEditRedIdService and used only by inject(ProfileUpdater).
   */
  private Provider<UserApi> nicknameServiceProvider;

  private DaggerEditNewRedIdComponent(EditNewRedIdBuilder.EditNewRedIdModule module,
      EditNewRedIdBuilder.EditNewRedIdDependency dependencies) {

    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EditNewRedIdBuilder.EditNewRedIdModule module, final EditNewRedIdBuilder.EditNewRedIdDependency dependencies) {
    // Each factory calls the module on get(). DoubleCheck limits that to one call per component,
    // so two injected controllers share one EditRedIdPresenter.
    this.presenterProvider = DoubleCheck.provider(EditNewRedIdProfileFactory.create(module));
    this.activityProvider = DoubleCheck.provider(EditNewRedIdActivityFactory.create(module));
    this.updateInfoRepositoryProvider = DoubleCheck.provider(EditNewRedIdRepositoryFactory.create(module));
    this.nicknameServiceProvider = DoubleCheck.provider(EditNewRedIdDataFactory.create(module));
  }

  @CanIgnoreReturnValue
  private EditRedIdController injectEditNewRedId(EditRedIdController instance) {
    // Same order as EditNewRedIdController_MembersInjector.injectMembers: presenter, then
    // activity, then updater.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    EditNewRedIdController_MembersInjector.injectActivity(instance, activityProvider.get());
    EditNewRedIdController_MembersInjector
        .injectUpdateInfoRepository(instance, updateInfoRepositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileUpdater injectUpdateInfoRepository(ProfileUpdater instance) {
    // Acts on the updater passed in, which may differ from the one cached for controllers.
    EditUpdateInfoRepositoryMembersInjector.setProfileService(instance, nicknameServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(EditRedIdController controller) {
    injectEditNewRedId(controller);
  }

  @Override
  public void inject(ProfileUpdater profileUpdater) {
    // Kept apart from controller injection; nothing in this component applies it to the cached
    // updater.
    injectUpdateInfoRepository(profileUpdater);
  }

  public static final class Builder {
    private EditNewRedIdBuilder.EditNewRedIdModule module;

    private EditNewRedIdBuilder.EditNewRedIdDependency dependencies;

    private Builder() {
    }

    public EditNewRedIdBuilder.EditNewRedIdComponent build() {
      // Missing module or dependency throws IllegalStateException. The dependency is checked
      // although only the module feeds the providers.
      Preconditions.checkBuilderRequirement(module, EditNewRedIdBuilder.EditNewRedIdModule.class);
      Preconditions.checkBuilderRequirement(dependencies, EditNewRedIdBuilder.EditNewRedIdDependency.class);
      return new DaggerEditNewRedIdComponent(module, dependencies);
    }

    public Builder module(EditNewRedIdBuilder.EditNewRedIdModule module) {
      // Null is rejected here with NullPointerException, before build() runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(
        EditNewRedIdBuilder.EditNewRedIdDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
