package app.capa.album.v2.di;

import app.capa.album.v2.di.CapaAlbumBuilder.AlbumModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AlbumPresenter; it calls the module's provideInteractor and not a method with a
 * matching name.
 */
public final class PresenterProvider implements Factory<AlbumPresenter> {
  private final AlbumModule module;

  public PresenterProvider(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(AlbumModule module) {
    return new PresenterProvider(module);
  }

  public static AlbumPresenter providePresenter(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
