package app.index.floatball.di;

import app.core.controller.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the tab Presenter; each get() calls provideController afresh with no caching.
 */
public final class TabContextProvider implements Factory<Presenter> {
  private final FloatBallDi.ControllerModule module;

  public TabContextProvider(FloatBallDi.ControllerModule module) {
    this.module = module;
  }

  @Override
  public Presenter get() {
    return provideContext(module);
  }

  public static TabContextProvider create(FloatBallDi.ControllerModule module) {
    return new TabContextProvider(module);
  }

  /**
   * A null from provideController throws NullPointerException rather than being injected.
   */
  public static Presenter provideContext(FloatBallDi.ControllerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
