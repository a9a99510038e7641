/*
 * Builds a guide component that gives a GuideController its presenter plus two GuideModel
 * subjects. The builder requires a module and a dependency. The module's presenter factory is
 * cached, so all controllers injected through one component share one presenter. On each inject
 * the dependency is asked again for its streams, and a null from either throws
 * NullPointerException.
 */
package app.guide.di;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuideComponentImpl implements GuideBuilder.GuideComponent {
  private final GuideBuilder.GuideDependency dependency;

  /**
   * Resolved lazily: the module's provideController runs on the first inject, not when the
   * component is built.
   */
  private Provider<GuideCardController> contextProvider;

  private GuideComponentImpl(
      GuideBuilder.GuideModule module, GuideBuilder.GuideDependency dependencyParam) {
    this.dependency = dependencyParam;
    initialize(module, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final GuideBuilder.GuideModule module, final GuideBuilder.GuideDependency dependencyParam) {
    this.contextProvider = DoubleCheck.provider(GuideViewProvider.create(module));
  }

  @Override
  public void inject(GuideController guide) {
    injectGuide(guide);
  }

  @CanIgnoreReturnValue
  private GuideController injectGuide(GuideController instance) {
    PresenterInjector.setPresenter(instance, contextProvider.get());
    // The dependency's modelStream becomes guideSubject and eventStream becomes hideGuideSubject.
    // The presenter is already set if either null check fails.
    GuideControllerInjector.injectGuideSubject(
        instance,
        Preconditions.checkNotNull(
            dependency.modelStream(), "Cannot return null from a non-@Nullable component method"));
    GuideControllerInjector.injectHideGuideSubject(
        instance,
        Preconditions.checkNotNull(
            dependency.eventStream(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private GuideBuilder.GuideModule module;

    private GuideBuilder.GuideDependency dependency;

    private Builder() {}

    /**
     * Throws IllegalStateException if guideModule or guideDependency was skipped. Both setters
     * already reject null with NullPointerException.
     */
    public GuideBuilder.GuideComponent build() {
      Preconditions.checkBuilderRequirement(module, GuideBuilder.GuideModule.class);
      Preconditions.checkBuilderRequirement(dependency, GuideBuilder.GuideDependency.class);
      return new GuideComponentImpl(module, dependency);
    }

    public Builder guideModule(GuideBuilder.GuideModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder guideDependency(GuideBuilder.GuideDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
