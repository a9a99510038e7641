/*
 * Supplies the NoNet presenter by asking the module's providePresenter() anew on each get();
 * caching is left to whoever wraps this factory.
 */
package app.capa.nonet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoNetProvider implements Factory<NoNetEvents> {
  private final NoNetBuilder.NoNetModule module;

  public NoNetProvider(NoNetBuilder.NoNetModule module) {
    this.module = module;
  }

  public static NoNetProvider create(NoNetBuilder.NoNetModule module) {
    return new NoNetProvider(module);
  }

  public static NoNetEvents provideController(NoNetBuilder.NoNetModule instance) {
    // A null from the module throws NullPointerException here instead of reaching the controller.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoNetEvents get() {
    return provideController(module);
  }
}
