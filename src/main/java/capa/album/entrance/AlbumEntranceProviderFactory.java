/*
 * Exposes the module's albumEntrancePresenter result as the AlbumEntrancePresenter binding: get
 * delegates to the static provideAlbumEntrance, which throws NullPointerException if the module
 * returns null.
 */
package capa.album.entrance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumEntranceProviderFactory implements Factory<AlbumEntrancePresenter> {
  private final EntranceComponent.EntranceModule module;

  public AlbumEntranceProviderFactory(EntranceComponent.EntranceModule module) {
    this.module = module;
  }

  @Override
  public AlbumEntrancePresenter get() {
    // Each get builds or fetches the presenter again from the module; single-instance behaviour
    // comes only from the DoubleCheck wrapper in the component.
    return provideAlbumEntrance(module);
  }

  public static AlbumEntranceProviderFactory create(EntranceComponent.EntranceModule module) {
    return new AlbumEntranceProviderFactory(module);
  }

  public static AlbumEntrancePresenter provideAlbumEntrance(EntranceComponent.EntranceModule instance) {
    return Preconditions.checkNotNull(instance.albumEntrancePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
