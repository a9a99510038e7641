/*
 * Wires a UserInfoController and exposes shared profile objects to other code. Builder takes a
 * UserInfoModule and a UserInfoDependencies. The constructor keeps the dependencies and builds
 * three DoubleCheck-cached providers from the module: presenter, header-state subject and boolean
 * subject. inject() sets the presenter, then the update subject, header-state subject, app-bar
 * offset observable and repository. As a result, the header-state subject the controller holds is
 * the same instance that headerStateStream() returns. Values taken from the dependencies are
 * requested again on each call rather than cached.
 */
package app.profile.userinfo.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;
import app.profile.header.di.HeaderState;
import app.tracking.userpage.ProfileTracker;
import app.user.profile.model.UserProfileRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserInfoComponent implements UserInfoBuilder.UserInfoComponent {
  private Provider<UserInfoPresenter> firstProvider;

  private Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeEventSubjectProvider;

  private Provider<io.reactivex.subjects.PublishSubject<Boolean>> booleanSubjectProvider;

  /**
   * Despite its name, this is the UserInfoDependencies argument (module2). The UserInfoModule is
   * used only inside initialize and is not kept.
   */
  private final UserInfoBuilder.UserInfoDependencies module;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final UserInfoBuilder.UserInfoModule module,
      final UserInfoBuilder.UserInfoDependencies module2) {
    // DoubleCheck makes presenter(), toolBarModeSubject() and booleanSubject() run at most once
    // per component. Later get() calls return the cached object, including across several inject()
    // calls.
    this.firstProvider = DoubleCheck.provider(UserInfoFirstProvider.create(module));
    this.toolBarModeEventSubjectProvider = DoubleCheck.provider(UserInfoToolBarModeProvider.create(module));
    this.booleanSubjectProvider = DoubleCheck.provider(UserInfoBooleanProvider.create(module));
  }

  @CanIgnoreReturnValue
  private UserInfoController injectController(UserInfoController instance) {
    PresenterInjector.setPresenter(instance, firstProvider.get());
    // Each checkNotNull throws NullPointerException with its message when the dependencies return
    // null. Injection stops at that point, with the presenter and any earlier fields already
    // written.
    UserInfoControllerMembersInjector.injectUserProfileUpdateSubject(instance, Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
    UserInfoControllerMembersInjector.injectToolBarModeEventSubject(instance, toolBarModeEventSubjectProvider.get());
    UserInfoControllerMembersInjector.injectAppBarOffsetChangeObservable(instance, Preconditions.checkNotNull(module.appBarOffsetObservable(), "Cannot return null from a non-@Nullable component method"));
    UserInfoControllerMembersInjector.injectRepo(instance, Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public HostActivity hostActivity() {
    // The exposed accessors return the module's values: hostActivity the activity,
    // userProfileRepository the repository, eventStream the update subject and profileTracker the
    // tracker.
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserProfileRepository userProfileRepository() {
    return Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<UserInfo> eventStream() {
    return Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileTracker profileTracker() {
    return Preconditions.checkNotNull(module.tracker(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The boolean subject is never injected into the controller; this accessor is its only outlet
   * and returns the same cached instance on every call.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> visibilityStream() {
    return booleanSubjectProvider.get();
  }

  /**
   * Returns the cached subject that inject() also gives the controller as toolBarModeEventSubject,
   * so subscribers here and the controller share one stream.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<HeaderState> headerStateStream() {
    return toolBarModeEventSubjectProvider.get();
  }

  /**
   * Can be called for several controllers; they all receive the same cached presenter and
   * header-state subject.
   */
  @Override
  public void inject(UserInfoController controller) {
    injectController(controller);
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<profile.ProfilePageConfig> clickStream() {
    return Preconditions.checkNotNull(module.clickStream(), "Cannot return null from a non-@Nullable component method");
  }

  private UserInfoComponent(UserInfoBuilder.UserInfoModule module,
      UserInfoBuilder.UserInfoDependencies module2) {
    this.module = module2;

    initialize(module, module2);
  }

  public static final class Builder {
    private UserInfoBuilder.UserInfoModule module;

    private UserInfoBuilder.UserInfoDependencies dependencies;

    private Builder() {
    }

    public UserInfoBuilder.UserInfoComponent build() {
      // Throws IllegalStateException naming the missing class if setModule or setDependencies was
      // skipped; null arguments are rejected earlier by the setters.
      Preconditions.checkBuilderRequirement(module, UserInfoBuilder.UserInfoModule.class);
      Preconditions.checkBuilderRequirement(dependencies, UserInfoBuilder.UserInfoDependencies.class);
      return new UserInfoComponent(this.module, this.dependencies);
    }

    public Builder setModule(UserInfoBuilder.UserInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(UserInfoBuilder.UserInfoDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
