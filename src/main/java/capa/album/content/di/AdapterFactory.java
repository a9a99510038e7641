package capa.album.content.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import list.adapter.AlbumAdapter;

/**
 * Supplies the album adapter from the app component; it does no caching itself, so each get() asks
 * the component again.
 */
public final class AdapterFactory implements Factory<AlbumAdapter> {
  private final AppProtos.AppComponent module;

  public AdapterFactory(AppProtos.AppComponent module) {
    this.module = module;
  }

  public static AdapterFactory create(AppProtos.AppComponent module) {
    return new AdapterFactory(module);
  }

  /**
   * A null adapter from the component throws here instead of surfacing later inside the
   * controller.
   */
  public static AlbumAdapter provideAdapter(AppProtos.AppComponent module) {
    return Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public AlbumAdapter get() {
    return provideAdapter(module);
  }
}
