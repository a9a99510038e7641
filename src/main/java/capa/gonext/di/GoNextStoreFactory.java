/*
 * Adapts GoNextModule.presenter() to Dagger's Factory interface, calling it on every get() with no
 * caching of its own; GoNextComponent adds the caching by wrapping this in DoubleCheck.
 */
package capa.gonext.di;

import capa.gonext.di.GoNextBuilder.GoNextModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoNextStoreFactory implements Factory<GoNextPresenter> {
  private final GoNextModule module;

  /**
   * Keeps the module so that each get() can call presenter() on it.
   */
  public GoNextStoreFactory(GoNextModule module) {
    this.module = module;
  }

  @Override
  public GoNextPresenter get() {
    return providePresenter(module);
  }

  public static GoNextStoreFactory create(GoNextModule module) {
    return new GoNextStoreFactory(module);
  }

  /**
   * A null from presenter() fails here at once with NullPointerException.
   */
  public static GoNextPresenter providePresenter(GoNextModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
