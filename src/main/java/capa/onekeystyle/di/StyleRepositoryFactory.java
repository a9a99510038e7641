/*
 * Supplies StyleRepository by calling StateModule.styleRepository() on every get() with no
 * caching; StyleComponent wraps this in DoubleCheck so that component's controllers share one
 * repository.
 */
package capa.onekeystyle.di;

import capa.onekeystyle.di.StyleBuilder.StateModule;
import capa.videoedit.onekeystyle.data.StyleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StyleRepositoryFactory implements Factory<StyleRepository> {
  private final StateModule module;

  public StyleRepositoryFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public StyleRepository get() {
    return provideStyleRepository(module);
  }

  public static StyleRepositoryFactory create(StateModule module) {
    return new StyleRepositoryFactory(module);
  }

  /**
   * A null repository throws NullPointerException here rather than reaching the controller.
   */
  public static StyleRepository provideStyleRepository(StateModule instance) {
    return Preconditions.checkNotNull(instance.styleRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
