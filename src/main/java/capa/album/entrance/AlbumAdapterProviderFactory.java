package capa.album.entrance;

import com.recycler.adapter.AlbumAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the album adapter from the component module on every get(); scoping to one instance is
 * left to the caller's provider wrapper.
 */
public final class AlbumAdapterProviderFactory implements Factory<AlbumAdapter> {
  private final AppProtos.AppComponent module;

  public AlbumAdapterProviderFactory(AppProtos.AppComponent module) {
    this.module = module;
  }

  @Override
  public AlbumAdapter get() {
    return provideAlbumAdapter(module);
  }

  public static AlbumAdapterProviderFactory create(AppProtos.AppComponent module) {
    return new AlbumAdapterProviderFactory(module);
  }

  public static AlbumAdapter provideAlbumAdapter(AppProtos.AppComponent instance) {
    // A null adapter is rejected here, so the controller's adapter field is never set to null by
    // this path.
    return Preconditions.checkNotNull(instance.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
