package capa.onekeystyle.di;

import capa.onekeystyle.di.StyleBuilder.StateModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the StyleViewHolder that becomes the controller's presenter.
 */
public final class StyleSessionFactory implements Factory<StyleViewHolder> {
  private final StateModule module;

  public StyleSessionFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public StyleViewHolder get() {
    return provideHolder(module);
  }

  public static StyleSessionFactory create(StateModule module) {
    return new StyleSessionFactory(module);
  }

  /**
   * Reads holder() from the module; a null result throws NullPointerException.
   */
  public static StyleViewHolder provideHolder(StateModule instance) {
    return Preconditions.checkNotNull(instance.holder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
