/*
 * Adapts the module's providePresenter method to a Dagger factory. get and provide call the module
 * on every use, and the component wraps this factory in DoubleCheck to keep a single presenter per
 * component.
 */
package app.capa.imagepost.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<ImagePostPresenter> {
  private final ImagePostBuilder.ImagePostModule module;

  public PresenterProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static PresenterProvider create(ImagePostBuilder.ImagePostModule module) {
    return new PresenterProvider(module);
  }

  public static ImagePostPresenter provide(ImagePostBuilder.ImagePostModule module) {
    // A null presenter from the module throws NullPointerException with the given message rather
    // than reaching PresenterInjector.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImagePostPresenter get() {
    return provide(module);
  }
}
