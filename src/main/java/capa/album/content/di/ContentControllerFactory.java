package capa.album.content.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the album content presenter from the app component; every get() delegates, so scoping
 * is left to the wrapping provider.
 */
public final class ContentControllerFactory implements Factory<AlbumContentPresenter> {
  private final AppProtos.AppComponent module;

  public ContentControllerFactory(AppProtos.AppComponent module) {
    this.module = module;
  }

  public static ContentControllerFactory create(AppProtos.AppComponent module) {
    return new ContentControllerFactory(module);
  }

  /**
   * Fails fast with a NullPointerException when the component returns null, because consumers
   * treat the presenter as non-null.
   */
  public static AlbumContentPresenter provideController(AppProtos.AppComponent module) {
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public AlbumContentPresenter get() {
    return provideController(module);
  }
}
