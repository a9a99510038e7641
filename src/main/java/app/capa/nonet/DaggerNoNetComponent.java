/*
 * Builds a component that fills a NoNetController with a presenter and a retry event subject. Both
 * a module and a dependency must be given to the builder before build(). The module feeds a cached
 * presenter provider, while the event subject is read from the dependency's getSubject() each time
 * inject runs.
 */
package app.capa.nonet;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoNetComponent implements NoNetBuilder.NoNetComponent {
  /**
   * Wrapped in DoubleCheck, so the module's providePresenter() runs at most once per component and
   * every injected controller gets that same presenter.
   */
  private Provider<NoNetEvents> controllerProvider;

  private final NoNetBuilder.NoNetDependency module;

  private DaggerNoNetComponent(NoNetBuilder.NoNetModule module,
      NoNetBuilder.NoNetDependency dependency) {
    // The field named module holds the dependency, not the module. getSubject() is read from it
    // again on every injection.
    this.module = dependency;

    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NoNetBuilder.NoNetModule module,
      final NoNetBuilder.NoNetDependency dependency) {
    this.controllerProvider = DoubleCheck.provider(NoNetProvider.create(module));
  }

  /**
   * The presenter goes in first, then the event; a null subject from the dependency throws
   * NullPointerException with the message shown.
   */
  @CanIgnoreReturnValue
  private NoNetController injectController(NoNetController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    NoNetMembersInjector.injectEvent(instance, Preconditions.checkNotNull(module.getSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(NoNetController controller) {
    injectController(controller);
  }

  public static final class Builder {
    private NoNetBuilder.NoNetModule module;

    private NoNetBuilder.NoNetDependency dependency;

    private Builder() {
    }

    public NoNetBuilder.NoNetComponent build() {
      // Both setters must have been called; a missing module or dependency makes build() throw
      // IllegalStateException naming the absent class.
      Preconditions.checkBuilderRequirement(module, NoNetBuilder.NoNetModule.class);
      Preconditions.checkBuilderRequirement(dependency, NoNetBuilder.NoNetDependency.class);
      return new DaggerNoNetComponent(module, dependency);
    }

    public Builder module(NoNetBuilder.NoNetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(NoNetBuilder.NoNetDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
