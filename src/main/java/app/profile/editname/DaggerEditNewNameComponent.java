/*
 * Builds an EditNewNameComponent from an EditNewNameModule and injects two kinds of target: an
 * EditNameController and a ProfileUpdater. All four bindings come from module methods, each
 * wrapped once in DoubleCheck, so one component hands out a single presenter, activity, updater
 * and UserApi. A controller receives the cached ProfileUpdater. That updater's UserApi is set only
 * when a caller also passes it to inject(ProfileUpdater).
 */
package app.profile.editname;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEditNewNameComponent implements EditNewNameBuilder.EditNewNameComponent {
  /**
   * Each provider is assigned in initialize, which the constructor calls, and is never reassigned
   * afterwards.
   */
  private Provider<EditNewNamePresenter> presenterProvider;
  private Provider<HostActivity> activityProvider;
  private Provider<ProfileUpdater> updateInfoRepositoryProvider;
  /**
   * Feeds only inject(ProfileUpdater), never the controller.
   */
  private Provider<UserApi> nicknameServiceProvider;

  private DaggerEditNewNameComponent(EditNewNameBuilder.EditNewNameModule module,
      EditNewNameBuilder.EditNewNameDependencies dependencies) {

    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EditNewNameBuilder.EditNewNameModule module, final EditNewNameBuilder.EditNewNameDependencies dependencies) {
    // Each factory calls its module method on get(); DoubleCheck makes that happen at most once
    // per component. For example, two controllers injected by one component share one
    // EditNewNamePresenter.
    this.presenterProvider = DoubleCheck.provider(EditNewNameProfileFactory.create(module));
    this.activityProvider = DoubleCheck.provider(EditNewNameActivityFactory.create(module));
    this.updateInfoRepositoryProvider = DoubleCheck.provider(EditNewNameRepositoryFactory.create(module));
    this.nicknameServiceProvider = DoubleCheck.provider(EditNewNameDataFactory.create(module));
  }

  @CanIgnoreReturnValue
  private EditNameController injectEditNewName(EditNameController instance) {
    // Presenter first through PresenterInjector, then the activity and updater fields, matching
    // EditNewNameController_MembersInjector.injectMembers.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    EditNewNameController_MembersInjector.injectActivity(instance, activityProvider.get());
    EditNewNameController_MembersInjector
        .injectUpdateInfoRepository(instance, updateInfoRepositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileUpdater injectUpdateInfoRepository(ProfileUpdater instance) {
    // Sets the profile service on whichever ProfileUpdater is passed in, not necessarily the one
    // cached in updateInfoRepositoryProvider.
    EditUpdateInfoRepositoryMembersInjector.setProfileService(instance, nicknameServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(EditNameController controller) {
    injectEditNewName(controller);
  }

  @Override
  public void inject(ProfileUpdater profileUpdater) {
    injectUpdateInfoRepository(profileUpdater);
  }

  public static final class Builder {
    private EditNewNameBuilder.EditNewNameModule module;

    private EditNewNameBuilder.EditNewNameDependencies dependencies;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if module or dependencies was not set. Only module is read
     * afterwards, but both are required.
     */
    public EditNewNameBuilder.EditNewNameComponent build() {
      Preconditions.checkBuilderRequirement(module, EditNewNameBuilder.EditNewNameModule.class);
      Preconditions.checkBuilderRequirement(dependencies, EditNewNameBuilder.EditNewNameDependencies.class);
      return new DaggerEditNewNameComponent(module, dependencies);
    }

    public Builder module(EditNewNameBuilder.EditNewNameModule module) {
      // Rejects null at once with NullPointerException rather than waiting for build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(
        EditNewNameBuilder.EditNewNameDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
