/*
 * Builds a float-ball component that injects a FloatBallController with a presenter, the host
 * activity, a close subject and a page tracker. The builder must get a module and a parent
 * dependency. initialize wraps both module factories in caching providers, so each component hands
 * every controller it injects the same presenter and tracker. The activity and close subject are
 * instead requested from the parent dependency on each inject and must not be null.
 */
package app.floatball.di;

import app.core.controller.PresenterInjector;

import shared.api.floatball.FloatBallParentDependency;

import app.tracking.PageTracker;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FloatBallComponentImpl implements FloatBallUi.Component {
  private final FloatBallParentDependency dependency;

  private Provider<FloatBallPresenter> contextProvider;

  private Provider<PageTracker> trackerProvider;

  private FloatBallComponentImpl(
      FloatBallUi.FloatBallModule module, FloatBallParentDependency dependencyParam) {
    this.dependency = dependencyParam;
    initialize(module, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FloatBallUi.FloatBallModule module, final FloatBallParentDependency dependencyParam) {
    this.contextProvider = DoubleCheck.provider(FloatBallContextProvider.create(module));
    // The tracker is built lazily on the first inject, not at construction, and is reused after
    // that.
    this.trackerProvider = DoubleCheck.provider(FloatBallTrackerProvider.create(module));
  }

  @Override
  public void inject(FloatBallController controller) {
    injectFloatBall(controller);
  }

  @CanIgnoreReturnValue
  private FloatBallController injectFloatBall(FloatBallController instance) {
    // Order matters on failure: a null activity or subject throws NullPointerException after the
    // presenter is already set, and the tracker is then never assigned.
    PresenterInjector.setPresenter(instance, contextProvider.get());
    FloatBallControllerInjector.injectActivity(
        instance,
        Preconditions.checkNotNull(
            dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    FloatBallControllerInjector.injectCloseFloatBallSubject(
        instance,
        Preconditions.checkNotNull(
            dependency.closeFloatBallSubject(),
            "Cannot return null from a non-@Nullable component method"));
    FloatBallControllerInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static final class Builder {
    private FloatBallUi.FloatBallModule module;

    private FloatBallParentDependency dependency;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if floatBallModule or
     * floatBallDependency was not called.
     */
    public FloatBallUi.Component build() {
      Preconditions.checkBuilderRequirement(module, FloatBallUi.FloatBallModule.class);
      Preconditions.checkBuilderRequirement(dependency, FloatBallParentDependency.class);
      return new FloatBallComponentImpl(module, dependency);
    }

    public Builder floatBallModule(FloatBallUi.FloatBallModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder floatBallDependency(FloatBallParentDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
