/*
 * Assembles a ProfileController and exposes the same objects to other callers. Six module-backed
 * providers are wrapped in DoubleCheck at construction, so the controller and accessors such as
 * activity() or tracker() see one cached instance per component, while profilePageConfig() and
 * followEvents() go to the data source or module on each request. Use builder(), set module and
 * dependencies, call build(), then inject().
 */
package app.profile.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;
import profile.ProfileDataSource;
import profile.ProfilePageConfig;
import app.tracking.userpage.ProfileTracker;
import app.user.profile.model.UserProfileRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileComponent implements ProfileComponent2.ProfileComponentBuilder {
  /**
   * Holds the DebugInfo that becomes the controller's presenter.
   */
  private Provider<DebugInfo> userRepoProvider;

  private Provider<UserProfileRepository> userRepoProvider2;

  /**
   * Caches the BehaviorSubject<UserInfo> from ProfilePageConfigProvider; it is injected as
   * userProfileUpdateSubject and returned by userInfoSubject().
   */
  private Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> activityProvider;

  /**
   * Caches the HostActivity from ActivityProvider, read by both injection and activity().
   */
  private Provider<HostActivity> userProfileProvider;

  private Provider<ProfileTracker> trackerProvider;

  /**
   * Reached only through subject(); injection does not read it.
   */
  private Provider<io.reactivex.Observable<Integer>> subjectProvider;

  private final ProfileDataSource dependencies;

  /**
   * Kept so followEvents() can call the module directly, without caching or a null check.
   */
  private final ProfileComponent2.ProfileModule module;

  private ProfileComponent(ProfileComponent2.ProfileModule profileModuleParam, ProfileDataSource profileDataSourceParam) {

    this.dependencies = profileDataSourceParam;
    this.module = profileModuleParam;
    initialize(profileModuleParam, profileDataSourceParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider reads from the same module; because each is memoized, the module's matching
   * method runs at most once per component.
   */
  private void initialize(final ProfileComponent2.ProfileModule profileModuleParam, final ProfileDataSource profileDataSourceParam) {
    this.userRepoProvider = DoubleCheck.provider(UserRepoProvider.create(profileModuleParam));
    this.userRepoProvider2 = DoubleCheck.provider(UserProfileProvider.create(profileModuleParam));
    this.activityProvider = DoubleCheck.provider(ProfilePageConfigProvider.create(profileModuleParam));
    this.userProfileProvider = DoubleCheck.provider(ActivityProvider.create(profileModuleParam));
    this.trackerProvider = DoubleCheck.provider(TrackerProvider.create(profileModuleParam));
    this.subjectProvider = DoubleCheck.provider(SubjectProvider.create(profileModuleParam));
  }

  @CanIgnoreReturnValue
  private ProfileController injectProfileController(ProfileController instance) {
    // Order matches ProfileController_MembersInjector.injectMembers; the page config is fetched
    // from the data source on each call, and a null there throws NullPointerException after the
    // presenter and userRepo are already set.
    PresenterInjector.setPresenter(instance, userRepoProvider.get());
    ProfileController_MembersInjector.injectUserRepo(instance, userRepoProvider2.get());
    ProfileController_MembersInjector.injectProfilePageConfig(instance, Preconditions.checkNotNull(dependencies.getConfigSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileController_MembersInjector.injectUserProfileUpdateSubject(instance, activityProvider.get());
    ProfileController_MembersInjector.injectActivity(instance, userProfileProvider.get());
    ProfileController_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  @Override
  public HostActivity activity() {
    return userProfileProvider.get();
  }

  @Override
  public UserProfileRepository userProfileRepo() {
    return userRepoProvider2.get();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
    return activityProvider.get();
  }

  @Override
  public ProfileTracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public io.reactivex.Observable<Integer> subject() {
    return subjectProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> followEvents() {
    // Unlike the other accessors, this calls the module every time, so whether callers share one
    // subject depends on the module itself.
    return module.followEvents();
  }

  @Override
  public void inject(ProfileController profileFragment) {
    injectProfileController(profileFragment);
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> profilePageConfig() {
    // Not cached: the data source is asked again on every call, the same source injection uses for
    // profilePageConfig.
    return Preconditions.checkNotNull(dependencies.getConfigSubject(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ProfileComponent2.ProfileModule profileModule;

    private ProfileDataSource profileDataSource;

    private Builder() {
    }

    public ProfileComponent2.ProfileComponentBuilder build() {
      // IllegalStateException if module() or dependencies() was skipped before build().
      Preconditions.checkBuilderRequirement(profileModule, ProfileComponent2.ProfileModule.class);
      Preconditions.checkBuilderRequirement(profileDataSource, ProfileDataSource.class);
      return new ProfileComponent(profileModule, profileDataSource);
    }

    public Builder module(ProfileComponent2.ProfileModule profileModuleParam) {
      profileModule = Preconditions.checkNotNull(profileModuleParam);
      return this;
    }

    public Builder dependencies(ProfileDataSource profileDataSourceParam) {
      profileDataSource = Preconditions.checkNotNull(profileDataSourceParam);
      return this;
    }
  }
}
