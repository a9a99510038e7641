/*
 * Uncached factory for the router presenter: each get() calls the module's provideRouter again,
 * and a null result throws NullPointerException instead of being returned. Caching, where wanted,
 * comes from wrapping this factory, as the router component does with DoubleCheck.
 */
package app.deeplink.di;

import app.core.controller.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkContextProvider implements Factory<Presenter> {
  private final RouterFeature.RouterModule module;

  public DeepLinkContextProvider(RouterFeature.RouterModule module) {
    this.module = module;
  }

  @Override
  public Presenter get() {
    return provideContext(module);
  }

  public static DeepLinkContextProvider create(RouterFeature.RouterModule module) {
    return new DeepLinkContextProvider(module);
  }

  public static Presenter provideContext(RouterFeature.RouterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
