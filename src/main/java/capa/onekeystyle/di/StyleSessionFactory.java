package capa.onekeystyle.di;

import capa.onekeystyle.di.StyleBuilder.StateModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Named for the session, but it provides the StyleViewHolder that becomes the controller's
 * presenter.
 */
public final class StyleSessionFactory implements Factory<StyleViewHolder> {
  private final StateModule module;

  public StyleSessionFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public StyleViewHolder get() {
    return provideSession(module);
  }

  public static StyleSessionFactory create(StateModule module) {
    return new StyleSessionFactory(module);
  }

  /**
   * Reads session() from the module; a null result throws NullPointerException.
   */
  public static StyleViewHolder provideSession(StateModule instance) {
    return Preconditions.checkNotNull(instance.session(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
