/*
 * Builds the object graph for a profile header controller. A Builder collects a module and a
 * dependency object, build() turns them into a component, and inject() fills a controller's
 * presenter and seven fields. The presenter comes from the module through a factory wrapped in
 * DoubleCheck, so one component hands the same presenter to every controller it injects. The other
 * seven values are fetched from the dependency object again on each injection.
 */
package app.profile.header.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.core.controller.PresenterInjector;
import app.profile.header.di.HeaderBuilder.HeaderComponent;
import app.profile.header.di.HeaderBuilder.HeaderDependency;
import app.profile.header.di.HeaderBuilder.HeaderModule;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProfileHeaderComponentImpl implements HeaderComponent {
  /**
   * Set once in initialize. DoubleCheck caches the first result, so the module's presenter method
   * runs at most once per component.
   */
  private Provider<ProfileHeaderPresenter> presenterProvider;

  private ProfileHeaderComponentImpl(HeaderModule headerModuleParam,
      HeaderDependency componentParam) {
    this.dependency = componentParam;
    initialize(headerModuleParam, componentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final HeaderModule headerModuleParam,
      final HeaderDependency componentParam) {
    this.presenterProvider = DoubleCheck.provider(ProvideHeaderFactory.create(headerModuleParam));
  }

  @CanIgnoreReturnValue
  private HeaderController injectHeaderController(HeaderController instance) {
    // The presenter is attached before any field. Each accessor result below passes through
    // checkNotNull, so a null from the dependency object throws NullPointerException with that
    // message. The controller is then left with the presenter and only the fields set before the
    // failure.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // The dependency accessors feed fields whose names differ from the accessors, for example
    // eventStream fills the userProfileUpdateSubject field. The pairing is positional, so changing
    // these lines means matching accessor types to field types by hand.
    ProfileHeaderControllerMembersInjector.injectActivity(instance, checkNotNull(dependency.hostActivity(), "Cannot return null from a non-@Nullable component method"));
    ProfileHeaderControllerMembersInjector.injectUserRepo(instance, checkNotNull(dependency.userProfileRepository(), "Cannot return null from a non-@Nullable component method"));
    ProfileHeaderControllerMembersInjector.injectUserProfileUpdateSubject(instance, checkNotNull(dependency.eventStream(), "Cannot return null from a non-@Nullable component method"));
    ProfileHeaderControllerMembersInjector.injectProfilePageConfig(instance, checkNotNull(dependency.clickStream(), "Cannot return null from a non-@Nullable component method"));
    ProfileHeaderControllerMembersInjector.injectToolBarModeEventSubject(instance, checkNotNull(dependency.headerStateStream(), "Cannot return null from a non-@Nullable component method"));
    ProfileHeaderControllerMembersInjector.injectFollowEvents(instance, checkNotNull(dependency.visibilityStream(), "Cannot return null from a non-@Nullable component method"));
    ProfileHeaderControllerMembersInjector.injectTracker(instance, checkNotNull(dependency.profileTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HeaderController instance) {
    injectHeaderController(instance);
  }

  /**
   * Kept for the life of the component because injectHeaderController reads its accessors on every
   * inject call.
   */
  private final HeaderDependency dependency;

  public static final class Builder {
    private HeaderModule module;

    private HeaderDependency dependency;

    private Builder() {
    }

    /**
     * If either setter was never called, checkBuilderRequirement throws IllegalStateException
     * naming the missing type. The setters reject null up front, so a built component never holds
     * a null module or dependency.
     */
    public HeaderComponent build() {
      checkBuilderRequirement(module, HeaderModule.class);
      checkBuilderRequirement(dependency, HeaderDependency.class);
      return new ProfileHeaderComponentImpl(module, dependency);
    }

    /**
     * Calling a setter again replaces the earlier value. The last value set before build() is the
     * one used.
     */
    public Builder setModule(HeaderModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    public Builder setComponent(HeaderDependency dependency) {
      this.dependency = checkNotNull(dependency);
      return this;
    }
  }
}
