/*
 * Builds the avatar-editing graph from a ProfileModule and a ProfileDependencies and injects two
 * kinds of targets, EditAvatarController and ProfileUpdater. The four module-backed values (click
 * provider, activity, updater and user API) are memoized per component instance. The refresh
 * BehaviorSubject and the loading PublishSubject are read from the dependencies on every
 * controller injection. The UserApi is used only when a ProfileUpdater is injected through the
 * second inject overload.
 */
package app.profile.edit.avatar;

import app.profile.edit.avatar.ProfileFeature.*;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AvatarItemComponent implements ProfileInjector {
  private Provider<EditAvatarClickProvider> userModel;
  private Provider<HostActivity> activity;
  private Provider<ProfileUpdater> updateInfoRepository;
  private Provider<UserApi> profileService;
  /**
   * Despite its name, this holds the ProfileDependencies and supplies both subjects on each
   * controller injection.
   */
  private final ProfileDependencies module;

  private AvatarItemComponent(ProfileModule module, ProfileDependencies dependency) {

    this.module = dependency;
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ProfileModule module, final ProfileDependencies dependency) {
    // Each DoubleCheck wrapper calls its module method once, on the first get, and hands out that
    // same object afterwards. As a result, all controllers injected by one component share these
    // four values.
    this.userModel = DoubleCheck.provider(UserModelProvider.create(module));
    this.activity = DoubleCheck.provider(AvatarActivityProvider.create(module));
    this.updateInfoRepository = DoubleCheck.provider(UpdateInfoRepositoryProvider.create(module));
    this.profileService = DoubleCheck.provider(AvatarProfileServiceProvider.create(module));
  }

  @CanIgnoreReturnValue
  private EditAvatarController injectAvatarItemController(EditAvatarController instance) {
    // The presenter slot is filled with the EditAvatarClickProvider from the module's
    // providePresenter.
    PresenterInjector.setPresenter(instance, userModel.get());
    AvatarItemMembersInjector
        .setActivity(instance, activity.get());
    // The controller receives the module's cached ProfileUpdater. This method does not set that
    // updater's own profileService; that is set only through inject(ProfileUpdater).
    AvatarItemMembersInjector
        .setUpdateInfoRepository(instance, updateInfoRepository.get());
    AvatarItemMembersInjector.setRefreshObserver(instance, Preconditions.checkNotNull(
        module.skinInfoShown(),
        "Cannot return null from a non-@Nullable component method"));
    // Like the refresh subject above, getEventRelay is called on each injection, and a null result
    // throws NullPointerException.
    AvatarItemMembersInjector.setStartLoadingObserver(instance, Preconditions.checkNotNull(
        module.getEventRelay(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileUpdater injectUpdateInfoRepository(ProfileUpdater instance) {
    // Only the profileService field is set here; the UserApi comes from provideService once and is
    // reused for every updater injected by this component.
    EditUpdateInfoRepositoryMembersInjector.setProfileService(instance, profileService.get());
    return instance;
  }

  @Override
  public void inject(EditAvatarController controller) {
    injectAvatarItemController(controller);
  }

  @Override
  public void inject(ProfileUpdater editUpdateInfoRepository) {
    injectUpdateInfoRepository(editUpdateInfoRepository);
  }

  public static final class Builder {
    private ProfileModule parentComponent;

    private ProfileDependencies module;

    private Builder() {
    }

    public ProfileInjector build() {
      // Throws IllegalStateException unless both parentComponent and module were set beforehand.
      Preconditions.checkBuilderRequirement(parentComponent, ProfileModule.class);
      Preconditions.checkBuilderRequirement(module, ProfileDependencies.class);
      return new AvatarItemComponent(parentComponent, module);
    }

    public Builder parentComponent(ProfileModule module) {
      this.parentComponent = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(ProfileDependencies dependency) {
      this.module = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
