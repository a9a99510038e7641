/*
 * Builds a router component that fills a RouterController with its presenter, two event subjects
 * and the host activity. The builder must receive both a module and a dependency before build, and
 * the constructor then wraps the module's presenter factory in a caching provider. Each inject
 * call reads the presenter from that cache and asks the dependency afresh for the subjects and the
 * activity, rejecting any null.
 */
package app.deeplink.di;

import app.core.controller.Presenter;
import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkComponentImpl implements RouterFeature.RouterComponent {
  private final RouterFeature.RouterDependency controller;

  /**
   * Set once in initialize. DoubleCheck makes the first get() call the module, and every later
   * get() on this component returns that same presenter.
   */
  private Provider<Presenter> contextProvider;

  private DeepLinkComponentImpl(
      RouterFeature.RouterModule module, RouterFeature.RouterDependency controllerParam) {
    this.controller = controllerParam;
    initialize(module, controllerParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RouterFeature.RouterModule module, final RouterFeature.RouterDependency controllerParam) {
    this.contextProvider =
        DoubleCheck.provider(DeepLinkContextProvider.create(module));
  }

  @Override
  public void inject(RouterController controller) {
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private RouterController injectController(RouterController instance) {
    // The presenter is set first. If a later dependency getter returns null, checkNotNull throws
    // NullPointerException and the instance keeps the presenter and any earlier fields already
    // assigned.
    PresenterInjector.setPresenter(instance, contextProvider.get());
    DeepLinkControllerInjector.injectChangeTabEvent(
        instance,
        Preconditions.checkNotNull(
            controller.getChangeTabEvent(),
            "Cannot return null from a non-@Nullable component method"));
    DeepLinkControllerInjector.injectChangeCategoryEvent(
        instance,
        Preconditions.checkNotNull(
            controller.getChangeCategoryEvent(),
            "Cannot return null from a non-@Nullable component method"));
    DeepLinkControllerInjector.injectActivity(
        instance,
        Preconditions.checkNotNull(
            controller.getActivity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RouterFeature.RouterModule module;

    private RouterFeature.RouterDependency dependency;

    private Builder() {}

    /**
     * Throws IllegalStateException if either setter was never called. A setter called twice keeps
     * its last value.
     */
    public RouterFeature.RouterComponent build() {
      Preconditions.checkBuilderRequirement(module, RouterFeature.RouterModule.class);
      Preconditions.checkBuilderRequirement(dependency, RouterFeature.RouterDependency.class);
      return new DeepLinkComponentImpl(module, dependency);
    }

    public Builder routerModule(RouterFeature.RouterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder routerDependency(RouterFeature.RouterDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
