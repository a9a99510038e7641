package app.capa.album.v2.di;

import app.capa.album.v2.di.AlbumBuilder.AlbumModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AlbumInteractor; it calls the module's provideInteractor and not a method with a
 * matching name.
 */
public final class PresenterProvider implements Factory<AlbumInteractor> {
  private final AlbumModule module;

  public PresenterProvider(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumInteractor get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(AlbumModule module) {
    return new PresenterProvider(module);
  }

  public static AlbumInteractor providePresenter(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
