/*
 * Uncached factory for the float-ball presenter: each get() calls the module's provideController
 * and throws NullPointerException on a null result. The float-ball component wraps it in
 * DoubleCheck, so that call happens once per component.
 */
package app.floatball.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FloatBallContextProvider implements Factory<FloatBallPresenter> {
  private final FloatBallUi.FloatBallModule module;

  public FloatBallContextProvider(FloatBallUi.FloatBallModule module) {
    this.module = module;
  }

  @Override
  public FloatBallPresenter get() {
    return provideContext(module);
  }

  public static FloatBallContextProvider create(FloatBallUi.FloatBallModule module) {
    return new FloatBallContextProvider(module);
  }

  public static FloatBallPresenter provideContext(FloatBallUi.FloatBallModule instance) {
    return Preconditions.checkNotNull(
        instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
