/*
 * Builds a tab component whose only injection is a presenter on a TabController. The presenter
 * comes from the module through a caching provider, so one component gives every tab it injects
 * the same instance. The builder demands a dependency as well as a module, and build throws
 * IllegalStateException if either is missing.
 */
package app.index.floatball.di;

import app.core.controller.Presenter;
import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabComponentImpl implements FloatBallDi.Component {
  private Provider<Presenter> contextProvider;

  private TabComponentImpl(
      FloatBallDi.ControllerModule module, FloatBallDi.Dependency controllerParam) {

    initialize(module, controllerParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FloatBallDi.ControllerModule module, final FloatBallDi.Dependency controllerParam) {
    this.contextProvider =
        DoubleCheck.provider(TabContextProvider.create(module));
  }

  @Override
  public void inject(TabController tab) {
    injectTab(tab);
  }

  @CanIgnoreReturnValue
  private TabController injectTab(TabController instance) {
    // The first call runs the module's provideController. A null there throws NullPointerException
    // before anything is set on the tab.
    PresenterInjector.setPresenter(instance, contextProvider.get());
    return instance;
  }

  public static final class Builder {
    private FloatBallDi.ControllerModule module;

    private FloatBallDi.Dependency floatBallDependency;

    private Builder() {}

    public FloatBallDi.Component build() {
      Preconditions.checkBuilderRequirement(module, FloatBallDi.ControllerModule.class);
      Preconditions.checkBuilderRequirement(floatBallDependency, FloatBallDi.Dependency.class);
      return new TabComponentImpl(module, floatBallDependency);
    }

    /**
     * Stores the ControllerModule that build passes on. A null argument throws
     * NullPointerException here rather than at build.
     */
    public Builder floatBallModule(FloatBallDi.ControllerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder floatBallDependency(FloatBallDi.Dependency floatBallDependency) {
      this.floatBallDependency = Preconditions.checkNotNull(floatBallDependency);
      return this;
    }
  }
}
