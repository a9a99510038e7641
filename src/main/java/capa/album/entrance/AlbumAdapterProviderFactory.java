/*
 * Exposes the module's albumAdapter result as the MultiTypeAdapter binding: get delegates to the
 * static provideAlbumAdapter, which throws NullPointerException if the module returns null.
 */
package capa.album.entrance;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumAdapterProviderFactory implements Factory<MultiTypeAdapter> {
  private final EntranceComponent.EntranceModule module;

  public AlbumAdapterProviderFactory(EntranceComponent.EntranceModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    // Each get asks the module again; DaggerAlbumEntranceComponent wraps this factory in
    // DoubleCheck so the adapter is built only once per component.
    return provideAlbumAdapter(module);
  }

  public static AlbumAdapterProviderFactory create(EntranceComponent.EntranceModule module) {
    return new AlbumAdapterProviderFactory(module);
  }

  public static MultiTypeAdapter provideAlbumAdapter(EntranceComponent.EntranceModule instance) {
    return Preconditions.checkNotNull(instance.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
